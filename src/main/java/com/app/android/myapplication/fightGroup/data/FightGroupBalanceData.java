package com.app.android.myapplication.fightGroup.data;

/**
 * One row of the balance summary: a record type (e.g. "balance:withdrawal"), its title, the number
 * of records and their total amount (a numeric string), with an icon read directly.
 */
public class FightGroupBalanceData {

    private String type;
    private String title;
    /**
     * num counts the records, and amount is their total.
     */
    private int num;
    /**
     * A numeric string, so it must be parsed before any arithmetic.
     */
    private String amount;
    public String icon;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }
}
