/*
 * Holds an int count that defaults to 0 and a text string.
 */
package com.app.android.myapplication.luckyBuy.data;

public class RedPacketNumBean {

    public int not_red_num;
    public String win_text;
}
