/*
 * Holds the user's group-buy account summary as public fields with no logic: order counts by
 * state, several balances and asset totals, points, switches and display flags. It implements
 * Serializable, so a whole instance can be written and read with Java serialization, for example
 * inside a Bundle.
 */
package com.app.android.myapplication.fightGroup.data;

import java.io.Serializable;

public class MyFightGroupData implements Serializable {

    /**
     * wait_pay_num : 0
     * wait_send_num : 0
     * wait_receipt_num : 0
     * balance : 0.00
     * user_id : 63
     * choice_num : 0
     * spell_in : 0
     * job_role : 00
     */

    public int wait_pay_num;
    public int wait_send_num;
    public int wait_receipt_num;
    /**
     * Money values mix types: balance and most others are Strings like "0.00", while
     * usable_balance and subsidy_wait_balance are doubles, so check a field's type before doing
     * arithmetic.
     */
    public String balance;
    public int user_id;
    public int choice_num;
    public int spell_in;
    public String job_role;

    public String tg_balance;
    public String luck_balance;
    /**
     *可提现余额
     */
    public double usable_balance;
    /**
     *赠送释放中的余额
     */
    public double subsidy_wait_balance;
    /**
     *打款重置
     */
    public String order_num;
    public String deduct_balance;
    public String freeze_money;
    public String ready_money;
    /**
     *订阅分账
     */
    public String policy_status;
    /**
     *总资产
     */
    public String total_money;
    public int red_packet_num ;
    //拼团中
    public int completed_num;
    // 已中奖
    public int win_num;
    // 未中奖
    public int fail_num;

    /**
     * my_inte : 0
     * maxintegral : 100
     * spell_inte : 0
     */
    public float maxintegral;
    public double spell_inte;
    public float my_inte;

    /* 营销管理支付配置 */
    public int payType;
    /*  余额 */
    public int id;
    public int ad_switch;
    public String market;

    public String jf_balance;

    /*    提前购    */
    public boolean is_line_show;
    /**
     * Boolean flags default to false when never set, so a missing value reads as not shown and not
     * won.
     */
    public boolean is_win;
    /**
     * 绩点资产
     */
    public String money;
    /**
     * 绩点业绩
     */
    public String perform_show;

}
