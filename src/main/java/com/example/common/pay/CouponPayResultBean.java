/*
 * Serializable bean that pairs a BankInfo object with a payment amount kept as a string, each
 * exposed through a plain getter and setter.
 */
package com.example.common.pay;

import java.io.Serializable;

public class CouponPayResultBean implements Serializable {
    private BankInfo bank;
    private String pay_amount;

    public BankInfo getBank() {
        return bank;
    }

    public void setBank(BankInfo bank) {
        this.bank = bank;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}
