/*
 * Names an item and a quantity for a coupon request. The constructor leaves name null.
 */
package com.app.android.myapplication.fightGroup.data;

public class CouponRequestBean {
    public int goods_id;
    public int num;
    public String name;

    public CouponRequestBean(int goods_id, int num) {
        this.goods_id = goods_id;
        this.num = num;
    }
}
