package com.example.common.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an order or recharge that asks for payment: the order id, and the data each payment
 * channel needs (WeChat: wxpay; Alipay: the alipay_result order string; the sand/hm cashiers: the
 * *_result objects, which callers turn back into JSON, or a sand_str_result page url).
 * deductionAll is true when the deduction covers the whole amount.
 */
public class CashCollectionBean {

    private String order_id;
    private WxpayBean wxpay;
    private String alipay_result;
    /**
     * Kept as Object because the shape is open. Gson fills such a field with maps and lists, which
     * is why callers turn it back into JSON.
     */
    private Object sand_result;
    private String sand_str_result;
    private Object sd_result;
    private Object hm_result;
    /**
     * When this is true, the deduction covers the whole amount, so no channel has anything left to
     * collect.
     */
    private boolean deductionAll;

    public String getOrder_id() {
        return order_id;
    }

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public String getAlipay_result() {
        return alipay_result;
    }

    public Object getSand_result() {
        return sand_result;
    }

    public String getSand_str_result() {
        return sand_str_result;
    }

    public Object getSd_result() {
        return sd_result;
    }

    public Object getHm_result() {
        return hm_result;
    }

    public boolean isDeductionAll() {
        return deductionAll;
    }

    /**
     * The WeChat pay request fields; the JSON key "package" is a Java keyword, hence packageX.
     */
    public static class WxpayBean {
        /**
         * The field names are the JSON keys of the WeChat pay request and must match the reply
         * exactly.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as text, as it arrives in the reply.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
