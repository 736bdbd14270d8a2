package com.app.android.myapplication.bean;

/**
 * One invited user, or the current user's own summary (InviteAllBean.user_info); text is the
 * contribution value and is read both directly and through getText.
 */
public class InviteRecordBean {

    private String avatar;
    private String name;
    private String phone;
    private String created_at;
    /**
     * Public because callers read it directly. A rename must cover those reads as well as getText.
     */
    public String text;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getText() {
        return text;
    }
}
