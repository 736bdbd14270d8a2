/*
 * Holds one score ledger entry: owner, action, type, amount, status, times, icon and title, plus
 * an ExtendBean with in, out and info text.
 */
package com.app.android.myapplication.fightGroup.data;

public class ScoreRecordBean {
    public int id;

    public int user_id;
    public int action;
    public String type;
    public String amount;
    public int amount_type;
    public int target_id;
    public int status;
    /**
     * Both arrival times are typed Object, so callers must check the runtime type before casting.
     */
    public Object arrival_time;
    public Object actual_arrival_time;
    public String created_at;
    public ExtendBean extend;
    public String updated_at;
    public String icon;
    public String title;

    public static class ExtendBean {

        public String inNum;
        public String outNum;
        public String info;
    }
}
