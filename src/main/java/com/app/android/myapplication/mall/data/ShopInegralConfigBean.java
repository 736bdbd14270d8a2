/*
 * Four string values with public fields and matching getters and setters. Because every amount and
 * rate is a string, callers must parse them before doing arithmetic, and handle nulls and
 * malformed text. Nothing here validates or converts them.
 */
package com.app.android.myapplication.mall.data;

public class ShopInegralConfigBean {

    public String balance;
    public String jf_balance;
    public String jf_price;
    public String jf_convert_rate;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getJf_balance() {
        return jf_balance;
    }

    public void setJf_balance(String jf_balance) {
        this.jf_balance = jf_balance;
    }

    public String getJf_price() {
        return jf_price;
    }

    public void setJf_price(String jf_price) {
        this.jf_price = jf_price;
    }

    public String getJf_convert_rate() {
        return jf_convert_rate;
    }

    public void setJf_convert_rate(String jf_convert_rate) {
        this.jf_convert_rate = jf_convert_rate;
    }
}
