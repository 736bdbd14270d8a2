/*
 * Data holder for a total, a boxed key and a name, without logic.
 */
package com.app.android.myapplication.luckyBuy.data;

public class JackpotBean {

    public String total;
    public Integer key;
    public String name;
}
