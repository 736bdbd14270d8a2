/*
 * A plain holder of two auth status codes and ID card text fields, all public and read or written
 * directly.
 */
package com.app.android.myapplication.bean;

public class AuthInfoBean {

    public int auth_status;
    public int senior_auth_status;
    public String id_card_front;
    public String id_card_back;
    public String id_card;
    public String real_name;
}
