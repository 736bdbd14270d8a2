package com.app.android.myapplication.fightGroup.data;

import java.io.Serializable;

// 免费购所需信息
public class LuckyGoodsWinBean implements Serializable {
    //    免费购所需圆润币
    public Integer jf_price;
    //    圆润币抵扣比例
    public Integer jf_deduct_rate;
    //    需支付金额
    public String pay_price;
    //     圆润币余额
    public String jf_balance;
    //     第n次获得商品
    public Integer win_num;
}
