package com.app.android.myapplication.bean;

import java.io.Serializable;

/**
 * The real-name certificate of a user (UserBean.cer_info); Serializable because UserBean is.
 */
public class CreInfoBean implements Serializable {

    /**
     * Fields must stay Serializable types, or serializing a UserBean fails.
     */
    private String name;
    private String idcard_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }
}
