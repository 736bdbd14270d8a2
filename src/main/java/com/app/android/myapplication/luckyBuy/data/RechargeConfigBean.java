/*
 * Describes recharge options: a group of pay-type strings, a list of named goods with values, and
 * a min and max price.
 */
package com.app.android.myapplication.luckyBuy.data;

import java.util.List;

public class RechargeConfigBean {
    public PayTypeBean pay_type;
    public List<RechargeGoodsBean> recharge_goods;
    /**
     * These boxed bounds stay null when absent, so unboxing them unchecked throws
     * NullPointerException.
     */
    public Integer min_price;
    public Integer max_price;

    public static class PayTypeBean {
        public String alipay;
        public String hmalipay;
        public String bank;
        public String sdunionpay;
        public String sdalipay;
    }

    public static class RechargeGoodsBean {

        public String name;
        public Integer value;
    }
}
