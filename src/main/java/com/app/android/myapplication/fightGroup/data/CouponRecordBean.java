/*
 * Holds one coupon purchase record as plain fields with getters and setters and no logic of its
 * own. Status code, status text, price and timestamps are kept as received, and goods lists the
 * purchased items as CouponRequestBean entries.
 */
package com.app.android.myapplication.fightGroup.data;

import java.util.List;

public class CouponRecordBean {
    //0投资审核中 4投资失败 6自动退款成功 8自动退款失败 10支付成功
    private int status;
    private String order_id;
    private String fail_reason;
    private String title;
    private String pay_time;
    /**
     * The total is kept as a String, so a caller must parse it before any arithmetic.
     */
    private String total_price;
    /**
     * As a primitive int it reads 0 when never set, so an unset value cannot be told apart from a
     * real 0.
     */
    private int pay_type;
    private String status_txt;
    private String created_at;
    /**
     * Null unless set. getGoods returns it as it is, unlike FGGoodsBean.getVideo, which gives back
     * an empty list in place of null.
     */
    private List<CouponRequestBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<CouponRequestBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CouponRequestBean> goods) {
        this.goods = goods;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
