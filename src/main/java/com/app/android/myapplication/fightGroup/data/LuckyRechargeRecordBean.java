/*
 * Holds one recharge order as public fields with no logic: id, title, amounts, times, payment
 * type, status with display text, failure reason.
 */
package com.app.android.myapplication.fightGroup.data;

import java.util.List;

public class LuckyRechargeRecordBean {

    public String status_txt;
    public int order_id;
    public String title;
    public String pay_amount;
    public String pay_time;
    public double total_price;
    public String created_at;
    public String pay_type_txt;
    public int pay_type;
    public int status;
    public String fail_reason;
    public List<?> goods;
}
