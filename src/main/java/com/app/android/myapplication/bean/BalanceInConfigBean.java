package com.app.android.myapplication.bean;

/**
 * Settings of the balance transfer: status "on" shows the transfer entry; the minimum amount and
 * the fee rate (percent) are shown as text, desc is the explanation.
 */
public class BalanceInConfigBean {

    /**
     * Compared with the text "on"; any other value hides the entry.
     */
    private String status;
    private String min_balance;
    /**
     * A percent as text, e.g. "5" for 5%.
     */
    private String fee_rate;
    public String desc;

    public String getStatus() {
        return status;
    }

    public String getMin_balance() {
        return min_balance;
    }

    public String getFee_rate() {
        return fee_rate;
    }
}
