package com.app.android.myapplication.bean;

/**
 * Text settings from api/info, cached by KsstoreSp; user is the markdown of the user agreement.
 */
public class ApiInfoTxtBean {

    /**
     * Markdown text, to be rendered rather than shown as plain text.
     */
    private String user;

    public String getUser() {
        return user;
    }
}
