/*
 * Two-field data holder without logic; win_num is boxed, so it may be null.
 */
package com.app.android.myapplication.luckyBuy.data;

public class GoodsWinBean {

    public String pay_price;
    public Integer win_num;
}
