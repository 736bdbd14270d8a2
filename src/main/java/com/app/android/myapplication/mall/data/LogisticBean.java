package com.app.android.myapplication.mall.data;

/**
 * One tracking step of a shipment: its text and time.
 */
public class LogisticBean {

    /**
     * Both fields are plain strings; this class does not parse the time.
     */
    private String desc;
    private String time;

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }
}
