package com.app.android.myapplication.fightGroup.data;

import java.io.Serializable;

/**
 * A payout account: type 1 bank card, 2 Alipay. status (read directly) is 0 under review, 1 usable,
 * 2 rejected. Serializable so it can be passed to the bind screen.
 */
public class PaymentBean implements Serializable {

    private int id;
    private int type;
    private String name;
    private String number;
    private String bank;
    /**
     * subbranch and status are public and read directly, with no getters.
     */
    public String subbranch;
    /**
     * Only 1 marks an account that can be used.
     */
    public int status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getBank() {
        return bank;
    }
}
