/*
 * Defines the event types the app posts on EventBus, and subscribers tell them apart by class.
 * Most are empty markers, while a few carry data in public fields set by their constructor, such
 * as a list position, an id with a flag, an address, or an order id with a type. In this code
 * ADInside is posted after an in-app ad link opens, and RefreshUserInfo after a profile update.
 */
package com.app.android.myapplication.comon.utils;

import com.app.android.myapplication.mall.data.AddressBean;
import com.base.core.config.EventBusBean;

public class KSEventBusBean extends EventBusBean {

    /**
     * Empty classes like this carry no data, so posting a new instance is the whole signal.
     */
    public static class FinishAD extends KSEventBusBean {
    }

    public static class ADInside extends KSEventBusBean {
    }


    public static class RefreshUserInfo extends KSEventBusBean {
    }

    public static class UpdataHeadImg extends KSEventBusBean {
    }

    public static class RefreshFlashExchange extends KSEventBusBean {
    }//刷新秒杀兑换

    public static class RefreshPaymentActivity extends KSEventBusBean {
    }//刷新选择支付页面的优惠券

    public static class RefreshOrderList extends KSEventBusBean {
    }

    public static class RefreshGroupMember extends KSEventBusBean {
    }//刷新群成员

    public static class QuitGroup extends KSEventBusBean {
    }//退出群

    public static class DismissGroup extends KSEventBusBean {
    }//解散群

    public static class InviteGroup extends KSEventBusBean {
    }

    public static class KickGroup extends KSEventBusBean {
    }

    //-----社区
    public static class RefreshNodeFragment extends KSEventBusBean {
    }//刷新社区首页论坛

    public static class LoginSuccess extends KSEventBusBean {
    }//登录成功

    public static class RefreshChoose extends KSEventBusBean {
    }

    public static class RefreshProductReceive extends KSEventBusBean {
    }//刷新酒庄 领取源酒酒券

    public static class RefreshAssetsActivity extends KSEventBusBean {
    }//刷新余额

    public static class RefreshCD extends KSEventBusBean {
    }//刷新倒计时

    public static class RefreshMyFragment extends KSEventBusBean {
    }//我的刷新

    public static class RefreshTask extends KSEventBusBean {
    }//任务刷新

    public static class RefreshMessage extends KSEventBusBean {
    }//刷新消息数量

    public static class RefreshMessageNotice extends KSEventBusBean {
    }//刷新消息列表消息知识角

    public static class RefreshWatchHandpickTask extends KSEventBusBean {
    }//刷新贴标

    public static class RefreshWorksList extends KSEventBusBean {
    }//刷新首页作品列表

    public static class TaskDeal extends KSEventBusBean {
    }//处理任务

    public static class VideoComent extends KSEventBusBean {
    }//视频评论

    public static class Deletevideo extends KSEventBusBean {
        /**
         * Carries a list position from the sender to subscribers, who must read it against the
         * same list.
         */
        public int positon;

        public Deletevideo(int positon) {
            this.positon = positon;
        }
    }//删除视频

    public static class Follow extends KSEventBusBean {
        public int id;
        public boolean success;

        /**
         * The constructor takes the success flag before the id, the reverse of the field order.
         */
        public Follow(boolean success, int id) {
            this.success = success;
            this.id = id;
        }
    }//视频关注

    public static class DianZan extends KSEventBusBean {
        public int id;
        public boolean isDianZan;

        /**
         * The flag comes first and the id second, as in Follow.
         */
        public DianZan(boolean isDianZan, int id) {
            this.isDianZan = isDianZan;
            this.id = id;
        }
    }//视频点赞

    public static class PublishVideo extends KSEventBusBean {
    }//评论发布

    public static class RefreshOrder extends KSEventBusBean {
    }//公售刷新订单列表

    public static class RefreshGift extends KSEventBusBean {
        public int vipId;
        public AddressBean addressBean;

        /**
         * The address comes first and vipId second; the address may be whatever the sender passes,
         * null included.
         */
        public RefreshGift(AddressBean addressBean, int vipId) {
            this.addressBean = addressBean;
            this.vipId = vipId;
        }
    }//vip商品 选中收货地址 地址提交成功

    public static class SelectedAddress extends KSEventBusBean {

        public AddressBean addressBean;

        public SelectedAddress(AddressBean addressBean) {
            this.addressBean = addressBean;
        }
    }//选中收货地址

    public static class UpdateAddress extends KSEventBusBean {
        public AddressBean addressBean;

        public UpdateAddress(AddressBean addressBean) {
            this.addressBean = addressBean;
        }
    }//地址更新

    public static class OrderSuccess extends KSEventBusBean {
    }//购买成功

    public static class RevokeApplyOrder extends KSEventBusBean {
    }//退款 撤销申请成功后，通知刷新订单列表数据

    public static class PostExpressOrder extends KSEventBusBean {
    }//退货成功的列表刷新

    public static class StoreUpgradeWatchHandpickVideoEvent extends KSEventBusBean {

    }//门店评审 首页视频

    public static class StoreUpgradeWatchVideoEvent extends KSEventBusBean {
    }//门店评审 播放完毕 刷新状态

    public static class FGWithdrawSuccess extends KSEventBusBean {
    }//互助金管理提现成功 更新成功状态界面

    public static class FGPaySuccess extends KSEventBusBean {
    }//互助金兑换 支付 成功通知

    public static class FGBindPayment extends KSEventBusBean {
    }//互助金绑定打款方式

    public static class ReceiveRedPacket extends KSEventBusBean {
    }//领取队战助力红包成功

    public static class RefreshFGChild extends KSEventBusBean {
        public int zoneId;

        public RefreshFGChild(int zoneId) {
            // Subscribers receive the zone id to refresh.
            this.zoneId = zoneId;
        }
    }//刷新期待及以后专区子项，专区开启列表
    public static class isTimeUp extends KSEventBusBean {

    }//兑换 剩余时间结束

    public static class FGRefreshFinishOrder extends KSEventBusBean {
        public int type; //1赎回 2出局 3丢失 4互鉴
        public int orderId;

        /**
         * The constructor takes orderId and then type, the reverse of the field order; both are
         * int, so swapped arguments still compile without any warning.
         */
        public FGRefreshFinishOrder(int orderId, int type) {
            this.orderId = orderId;
            this.type = type;
        }
    }//刷新期待子项  完成退出单子

    public static class GoJoin extends KSEventBusBean {
    } //去参与

    public static class HappyBuy extends KSEventBusBean {
    }

    /**
     * Extends EventBusBean directly rather than KSEventBusBean. A subscriber taking KSEventBusBean
     * therefore does not receive it, while one taking EventBusBean does under EventBus's default
     * event inheritance.
     */
    public static class RefreshMyQianBaoActivity extends EventBusBean { //刷新钱包界面余额

    }

    public static class SignSuccess extends KSEventBusBean { //签到成功

    }

    public static class IntegralInSuccess extends KSEventBusBean {

    }

    public static class BalanceInSuccess extends KSEventBusBean {

    }
}
