/*
 * Holds one point record row as public fields that ScoreRecordAdapter reads directly; action
 * decides the sign shown.
 */
package com.app.android.myapplication.luckyAuction.score;

public class ScoreRecordData {
    public int id;
    public String icon;
    public String title;
    public String type;
    public int action;
    public int status;
    public int target_id;
    public double amount;
    public String currency;
    public String created_at;
}
