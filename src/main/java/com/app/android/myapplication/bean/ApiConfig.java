/*
 * Maps the server's app-config JSON into one object with Gson, by field name unless a
 * SerializedName gives the key. WelcomeActivity fetches it at launch, stores cdn_domain with a
 * slash added as the CDN base, and hands the whole object to KsstoreSp.saveConfig. Top-level
 * values and the nested section classes are read through getters or, for public fields, directly.
 * Most switches are strings such as "1" or "0", while statuses and amounts are numbers that stay 0
 * when their key is absent.
 */
package com.app.android.myapplication.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ApiConfig {
    /**
     * luck_auction : {"sortSwitch":"1","goodsListJoinNumSwitch":"0","sgParticipantsShowSwitch":"1","sgAgreementSwitch":"1","spell_group_agreement":"活动协议","balancePay":"1","auto_spell_switch_status":12312}
     * invite : {"nvite_copy":"邀请活动"}
     * spell_group : {"index_status":1,"my_index_status":0,"aliPay":"1","bankPay":"1","WeChatPay":"1","balancePay":"1","balance_pay_status":1,"tg_pay_status":1}
     * return:reason : ["价格太贵9","尺寸拍错10","时间来不及11","其他原因12"]
     * refund:reason : ["价格太贵1","尺寸拍错2","时间来不及3","其他原因4"]
     * express_list : [{"id":"1","code":"zhongtong","value":"中通快递"},{"id":"2","code":"yuantong","value":"圆通快递"},{"id":"3","code":"yunda","value":"韵达快递"},{"id":"4","code":"shentong","value":"申通快递"},{"id":"5","code":"shunfeng","value":"顺丰"},{"id":"6","code":"jd","value":"京东物流"},{"id":"7","code":"yunke","value":"云库"}]
     * spell_group_agreement : 用户拼团协议
     * sgAgreementSwitch : 0
     * sgParticipantsShowSwitch : 0
     * sgExtraSpellNumSwitch : 0
     * service_url : www.baidu.com
     * WechatShareSwitch : 1 是否开启微信分享
     */

    public LiveBean live;

    /**
     * Returned exactly as received, and null when the key is absent.
     */
    private String service_url;

    /**
     * Parsed from the luck_auction object, whose switch keys are separate from the top-level keys
     * of the same name.
     */
    private LuckyAuction luck_auction;
    private String sgParticipantsShowSwitch;//拼团是否显示参与团的用户信息 1-显示 其他不显示
    private String sgExtraSpellNumSwitch;//拼团是否开启加团,0-关闭，1-开启开关开启的时候才显示已拼人数+极速开团按钮
    /**
     * Gson matches the key with its capital W exactly, so a key spelled wechatShareSwitch would
     * leave this null.
     */
    private String WechatShareSwitch;//是否开启分享
    private InviteBean invite;
    private SpellGroup spell_group;
    private String spell_group_agreement;
    /**
     * Explicit JSON names are needed because these keys contain a colon, which a Java field name
     * cannot hold; each list holds plain reason texts, as in the sample above.
     */
    @SerializedName("return:reason")
    private List<String> returnReason;
    @SerializedName("refund:reason")
    private List<String> refundReason;
    /**
     * Each entry is a map with id, code and value in the sample. With Object values, Gson keeps
     * JSON strings as strings and turns JSON numbers into Double.
     */
    private List<Map<String, Object>> express_list;
    /**
     * Filled from the pay_config object; its one value is read through a getter that never returns
     * null.
     */
    private PayConfigBean pay_config;
    private String cdn_domain;
    /**
     * Stays 0 when the key is absent.
     */
    private int version;

    public PayConfigBean getPay_config() {
        return pay_config;
    }

    public void setPay_config(PayConfigBean pay_config) {
        this.pay_config = pay_config;
    }

    public String getWechatShareSwitch() {
        return WechatShareSwitch;
    }

    public void setWechatShareSwitch(String wechatShareSwitch) {
        WechatShareSwitch = wechatShareSwitch;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public LuckyAuction getLuck_auction() {
        return luck_auction;
    }

    public void setLuck_auction(LuckyAuction luck_auction) {
        this.luck_auction = luck_auction;
    }

    public String getSgExtraSpellNumSwitch() {
        return sgExtraSpellNumSwitch;
    }

    public void setSgExtraSpellNumSwitch(String sgExtraSpellNumSwitch) {
        this.sgExtraSpellNumSwitch = sgExtraSpellNumSwitch;
    }


    public String getSgParticipantsShowSwitch() {
        return sgParticipantsShowSwitch;
    }

    public void setSgParticipantsShowSwitch(String sgParticipantsShowSwitch) {
        this.sgParticipantsShowSwitch = sgParticipantsShowSwitch;
    }

    /**
     * The luck_auction object carries a key with this same name; the two are separate values, and
     * each is read from its own level of the JSON.
     */
    private String sgAgreementSwitch;//用户拼团协议开关 1 开启，0关闭(默认)

    public String getSgAgreementSwitch() {
        return sgAgreementSwitch;
    }

    public void setSgAgreementSwitch(String sgAgreementSwitch) {
        this.sgAgreementSwitch = sgAgreementSwitch;
    }

    public String getSpell_group_agreement() {
        return spell_group_agreement;
    }

    public void setSpell_group_agreement(String spell_group_agreement) {
        this.spell_group_agreement = spell_group_agreement;
    }

    public List<Map<String, Object>> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(List<Map<String, Object>> express_list) {
        this.express_list = express_list;
    }

    public List<String> getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(List<String> returnReason) {
        this.returnReason = returnReason;
    }

    public List<String> getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(List<String> refundReason) {
        this.refundReason = refundReason;
    }

    public SpellGroup getSpell_group() {
        return spell_group;
    }

    public void setSpell_group(SpellGroup spell_group) {
        this.spell_group = spell_group;
    }

    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCdn_domain() {
        return cdn_domain;
    }

    public void setCdn_domain(String cdn_domain) {
        this.cdn_domain = cdn_domain;
    }


    /**
     * Invite section, whose text and url are each null if the server omits them.
     */
    public static class InviteBean {
        /**
         * nvite_copy : 邀请活动
         */

        private String nvite_copy;
        private String url;

        public String getNvite_copy() {
            return nvite_copy;
        }

        public void setNvite_copy(String nvite_copy) {
            this.nvite_copy = nvite_copy;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Flags are public ints read directly; an absent key leaves 0, which the comments below treat
     * as off.
     */
    public static class LiveBean {
        public int auth_status;//直播权限是否开启 1开启
        public int status;//直播监控速度开关 1开启
        public int monitor_speed_time;
    }

    /**
     * Wraps one payment value so that readers always get a string.
     */
    public static class PayConfigBean {
        private String sdunionPay;
        /**
         * A null or empty value comes back as "", so callers can compare it without a null check.
         */
        public String getSdunionPay() {
            return TextUtils.isEmpty(sdunionPay)?"":sdunionPay;
        }

        public void setSdunionPay(String sdunionPay) {
            this.sdunionPay = sdunionPay;
        }
    }

    /**
     * spell_group section, mixing private fields behind getters with public fields read directly;
     * Gson fills both kinds by exact field name.
     */
    public static class SpellGroup {
        /**
         * index_status : 1
         * my_index_status : 0
         * aliPay : 1
         * bankPay : 1
         * WeChatPay : 1
         * balancePay : 1
         * balance_pay_status : 1
         * tg_pay_status : 1
         */

        public int index_status;
        public int my_index_status;
        /**
         * Payment switches arrive as strings ("1" in the sample), while the two status fields
         * after them are ints.
         */
        private String aliPay;
        private String bankPay;
        private String WeChatPay;
        private String balancePay;
        private int balance_pay_status;
        private int tg_pay_status;
        /**
         * Public, so it is read without a getter; a missing key leaves 0.
         */
        public int auto_spell_switch_status;
        private int medal_lottery_status;//0 1 徽章抽奖状态开关
        private String medal_lottery_url;//url徽章抽奖状态开关
        private String sandPay_aliPay;//杉德闪付支付宝微信
        private String sandPay_WeChat;//杉德闪付支付宝微信
        private String sandPayBankSwitch;//杉德闪付银行卡

        public String getSandPayBankSwitch() {
            return sandPayBankSwitch;
        }

        public void setSandPayBankSwitch(String sandPayBankSwitch) {
            this.sandPayBankSwitch = sandPayBankSwitch;
        }
        public int getMedal_lottery_status() {
            return medal_lottery_status;
        }

        public void setMedal_lottery_status(int medal_lottery_status) {
            this.medal_lottery_status = medal_lottery_status;
        }

        public String getMedal_lottery_url() {
            return medal_lottery_url;
        }

        public void setMedal_lottery_url(String medal_lottery_url) {
            this.medal_lottery_url = medal_lottery_url;
        }
        public String getSandPay_WeChat() {
            return sandPay_WeChat;
        }

        public void setSandPay_WeChat(String sandPay_WeChat) {
            this.sandPay_WeChat = sandPay_WeChat;
        }
        public String getSandPay_aliPay() {
            return sandPay_aliPay;
        }

        public void setSandPay_aliPay(String sandPay_aliPay) {
            this.sandPay_aliPay = sandPay_aliPay;
        }
        public int getBalance_pay_status() {
            return balance_pay_status;
        }

        public void setBalance_pay_status(int balance_pay_status) {
            this.balance_pay_status = balance_pay_status;
        }

        public int getTg_pay_status() {
            return tg_pay_status;
        }

        public void setTg_pay_status(int tg_pay_status) {
            this.tg_pay_status = tg_pay_status;
        }

        public String getAliPay() {
            return aliPay;
        }

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }

        public String getBankPay() {
            return bankPay;
        }

        public void setBankPay(String bankPay) {
            this.bankPay = bankPay;
        }

        public String getWeChatPay() {
            return WeChatPay;
        }

        public void setWeChatPay(String weChatPay) {
            WeChatPay = weChatPay;
        }

        public String getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(String balancePay) {
            this.balancePay = balancePay;
        }






        /**
         * Text and switch values read straight from public fields. None of them appear in the
         * sample above, so each is null unless the server sends it.
         */
        public String brand_inte_info;
        public String goods_inte_info;
        public String spell_inte_info;
        public String balance_inte_info;
        public String balanceinteswitch;
        public String equityswitch;
        public String spellinteswitch;
        public String brandinteswitch;

        /**
         * These are doubles, so a JSON integer such as 10 also parses; missing keys leave 0.0.
         */
        public double balance_value;//余额兑换积分值
        public double goods_ratio;
        public double voucher_value;//提货券兑换ks值


    }

    /**
     * luck_auction section: the sample's number 12312 for auto_spell_switch_status lands in the
     * int field, and its string switches go into String fields.
     */
    public static class LuckyAuction {
        /**
         * sortSwitch : 1
         * goodsListJoinNumSwitch : 0
         * sgParticipantsShowSwitch : 1
         * sgAgreementSwitch : 1
         * spell_group_agreement : 活动协议
         * balancePay : 1
         * auto_spell_switch_status : 12312
         */

        private String balancePay;
        /**
         * Private behind a getter, while the two switches after it are public; Gson fills both
         * kinds alike.
         */
        private String Integral_Switch;
        public String All_Integral_Switch;//总开关
        public String Integral_Info;//来赚积分说明
        public String transfer_Switch;//转让开关积分
        public int auto_spell_switch_status;
        private String sortSwitch;
        private String goodsListJoinNumSwitch;
        private String sgParticipantsShowSwitch;
        private String sgAgreementSwitch;
        private String spell_group_agreement;

        public String getIntegral_Switch() {
            return Integral_Switch;
        }

        public void setIntegral_Switch(String integral_Switch) {
            Integral_Switch = integral_Switch;
        }

        public String getGoodsListJoinNumSwitch() {
            return goodsListJoinNumSwitch;
        }

        public void setGoodsListJoinNumSwitch(String goodsListJoinNumSwitch) {
            this.goodsListJoinNumSwitch = goodsListJoinNumSwitch;
        }

        public String getSortSwitch() {
            return sortSwitch;
        }

        public void setSortSwitch(String sortSwitch) {
            this.sortSwitch = sortSwitch;
        }

        public String getSgParticipantsShowSwitch() {
            return sgParticipantsShowSwitch;
        }

        public void setSgParticipantsShowSwitch(String sgParticipantsShowSwitch) {
            this.sgParticipantsShowSwitch = sgParticipantsShowSwitch;
        }

        public String getSgAgreementSwitch() {
            return sgAgreementSwitch;
        }

        public void setSgAgreementSwitch(String sgAgreementSwitch) {
            this.sgAgreementSwitch = sgAgreementSwitch;
        }

        public String getSpell_group_agreement() {
            return spell_group_agreement;
        }

        public void setSpell_group_agreement(String spell_group_agreement) {
            this.spell_group_agreement = spell_group_agreement;
        }

        public String getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(String balancePay) {
            this.balancePay = balancePay;
        }


    }
}
