/*
 * An id and a whole-number amount. The withdraw adapter shows amount 0 as the custom option.
 */
package com.app.android.myapplication.fightGroup.data;

public class FightGroupBalanceWithdrawData {
    public int id;
    public int amount;

    public FightGroupBalanceWithdrawData(int id, int amount) {
        this.id = id;
        this.amount = amount;
    }
}
