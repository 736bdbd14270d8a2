/*
 * Data holder for one record: id, order number, amount, creation time and status.
 */
package com.app.android.myapplication.luckyBuy.data;

public class RechargeRecordBean {

    public Integer id;
    public String order_no;
    public String pay_amount;
    public String created_at;
    public Integer status;
}
