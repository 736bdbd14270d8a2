/*
 * Public-field data holder without logic; its Integer fields may be null.
 */
package com.app.android.myapplication.luckyBuy.data;

public class ConvertNumBean {

    public Integer zone_id;
    public Integer convert_num;
    public String text;
    public String info;
}
