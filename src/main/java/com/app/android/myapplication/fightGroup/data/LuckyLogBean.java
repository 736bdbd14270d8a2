package com.app.android.myapplication.fightGroup.data;

/**
 * One balance log entry: action 1 adds the amount (a numeric string), any other value subtracts it;
 * status 0 under review, 1 done, 2 failed; extend.info is an extra note.
 */
public class LuckyLogBean {

    private String title;
    private String created_at;
    private int action;
    /**
     * Carries no sign: the sign comes from action.
     */
    private String amount;
    private String icon;
    /**
     * Independent of action, so a credit or a debit can each be under review or failed.
     */
    private int status;
    /**
     * Can be null, so check it before calling getInfo.
     */
    private ExtendBean extend;

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getAction() {
        return action;
    }

    public String getAmount() {
        return amount;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    public static class ExtendBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
