/*
 * Public holder for invite details: an image resource id or bitmap, a link, a user name and a
 * code.
 */
package com.example.common.banner;

import android.graphics.Bitmap;

public class InviteData {
    public Integer resId;
    public Bitmap bitmap;
    public String inviteUrl;
    public String userName;
    public String inviteCode;
}
