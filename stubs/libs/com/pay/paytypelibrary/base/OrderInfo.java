/** Stand-in for the cashier payment SDK com.pay.paytypelibrary (not served by any registry): the paid order's details. */
package com.pay.paytypelibrary.base;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What the cashier reports about an order: a WeChat mini program token or a UnionPay trade
 * number, with the mini program's details.
 */
public class OrderInfo implements Serializable {

    private final String tokenId;
    private final String tradeNo;
    private final String wxAppId;
    private final String ghOriId;
    private final String pathUrl;
    private final String miniProgramType;

    /**
     * Takes each value from the order JSON key of the same name; a missing key gives "".
     */
    OrderInfo(JSONObject order) {
        tokenId = order.optString("tokenId");
        tradeNo = order.optString("tradeNo");
        wxAppId = order.optString("wxAppId");
        ghOriId = order.optString("ghOriId");
        pathUrl = order.optString("pathUrl");
        miniProgramType = order.optString("miniProgramType");
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    @Override
    public String toString() {
        return "OrderInfo{tokenId=" + tokenId + ", tradeNo=" + tradeNo + ", wxAppId=" + wxAppId + ", ghOriId="
                + ghOriId + ", pathUrl=" + pathUrl + ", miniProgramType=" + miniProgramType + "}";
    }
}
