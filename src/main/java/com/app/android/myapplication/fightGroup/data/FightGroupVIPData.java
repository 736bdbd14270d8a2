package com.app.android.myapplication.fightGroup.data;

import java.util.List;

/**
 * Membership state plus the benefit and package lists that feed the two VIP adapters.
 */
public class FightGroupVIPData {
    //    未开通 0 已开通 1 自动续费 2
    public int status;
    //    是否是永久开通会员 1为是
    public int is_forever;
    //    过期时间
    public String over_time;
    //    距离到期时间
    public int over_days;
    //    会员号
    public String member_no;
    //    VIP 标题
    public String member_string;
    /**
     * Separate from status; nothing here keeps the two consistent.
     */
    public boolean is_member;
    public int auto_status;
    //    会员特权
    public List<MemberConfigBean> member_config;
    //    会员购买套餐
    public List<MemberGoodsBean> member_goods;

    /**
     * Field name and JSON key luck_auction differ from the type name LuckyAuction.
     */
    public LuckyAuction luck_auction;

    /**
     * Its auto_status is separate from the top-level auto_status field.
     */
    public static class LuckyAuction {
        //        是否开启会员自动续费功能
        public int auto_switch_status;
        //        自动续费状态 1开启 0关闭
        public int auto_status;
    }

    public static class MemberConfigBean {

        /**
         * icon :
         * title : 会员特权
         * content : 免排号
         */

        public String icon;
        public String title;
        public String content;
    }

    public static class MemberGoodsBean {

        /**
         * id : 1
         * name : 月卡
         * days : 30
         * price : 39
         * line_price : 49
         * remarks : 一杯奶茶
         */

        public int id;
        public String name;
        public int days;
        /**
         * Price strings are shown as-is; the adapter adds "¥" only to line_price.
         */
        public String price;
        public String line_price;
        public String remarks;
    }

}
