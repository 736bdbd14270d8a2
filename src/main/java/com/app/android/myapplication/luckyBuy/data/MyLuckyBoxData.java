/*
 * Carries a user's box, balance, sales and order-count figures as public fields with no logic.
 * Money values come in mixed types, some Strings and some doubles, so each reader must handle the
 * field's own type. Primitive fields read 0 or false when unset, which looks the same as a real
 * zero.
 */
package com.app.android.myapplication.luckyBuy.data;

import java.io.Serializable;

/**
 * Serializable lets it travel in Intent extras; with no serialVersionUID declared, any field
 * change alters the computed one and copies serialized before the change no longer read back.
 */
public class MyLuckyBoxData implements Serializable {

    public int id;
    public int user_id;
    public String balance;//代抢余额
    public String receive_money;
    public String ready_money;//激活金额{微信备注,激活码,拼团}
    public String money_des;//代抢描述
    public String total_money;
    public String freeze_money;
    public double lucky;//幸运值
    public String lucky_desc;
    public double issued_money;
    public double luck_auction_balance;
    public double spell_group_balance;
    public int auto_buy_switch;//是否开启自动买球
    public int signing_status;//签到状态
    public int red_packet_num;//红包个数
    public String signing_des;//签到失败提示
    public String ready_money_des;//等级提升描述
    public boolean is_new;
    public int sales_today;//近7天售出的绿券
    public int sales_total;//累计总售出的绿券
    public double sales_today_price;//近7天售出的绿券的金额
    public double sales_total_price;//累计总售出的绿券的金额
    public String inte_consume;
    public String total_inte;
    public int order_num;
    public int pending_num;//待审核
    public int received_num;//待收货
    public int shipped_num;//已发货
    public int finished_num;//已完成
    public int picked_num;//可领取签到卡数量
    public int unpacked_num;//可拆呼数量
    public int redeemed_num;//可兑换数量
    public int fail_num;//兑换失败数量

    public int partake_num;//累计参加绿券抽奖
    public int win_num;//累计中奖
    public int all_order;//累计兑换中信-惠选

    public int lucky_max;//幸运值封顶
    public int xin_fud_is_sign;//今日是否签到

}
