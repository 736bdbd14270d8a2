/*
 * Carries one total amount, kept as a String such as "2.00", behind a plain getter and setter.
 */
package com.app.android.myapplication.fightGroup.data;

// 拼团大红包
public class ReceiveRedPacketBean {

    /**
     * total_amount : 2.00
     */

    private String total_amount;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
