/*
 * Plain record of one order with its nested SpuOrderBean. Amounts and the receipt time are kept as
 * strings. Unlike its neighbours, it is not Serializable.
 */
package com.app.android.myapplication.mall.data;

public class ProfitRecordBean {

    public int id;
    public int merchant_id;
    public String order_no;
    public String pay_price;
    public String pay_type;
    public String receipt_at;
    public String tg;
    public int close_seconds;
    public int coin_id;
    public int status;
    public SpuOrderBean spu_order;

}
