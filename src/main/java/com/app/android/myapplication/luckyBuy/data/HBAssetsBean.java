/*
 * Data holder of six String fields, with no logic or numeric parsing of its own.
 */
package com.app.android.myapplication.luckyBuy.data;

public class HBAssetsBean {

    public String deduct_ticket;
    public String freeze_money;
    public String ticket;
    public String red_packet;
    public String balance;
    public String not_red_packet;

}
