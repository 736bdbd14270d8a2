/*
 * Serializable record of an order's user: id, name, avatar and im_user_id.
 */
package com.app.android.myapplication.mall.data;

import java.io.Serializable;

public class OrderUserBean implements Serializable {
    public int id;
    public String name;
    public String avatar;
    public String im_user_id;
}
