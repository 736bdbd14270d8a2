/*
 * Holds one group-buy order: ids, name, prices and paid amount, spell type and standard headcount,
 * pictures, draw and close countdowns, SKU attribute text, and red-packet and deduction state. It
 * is Serializable and has no logic beyond getters and setters. Several fields, including
 * express_status, the red-packet fields and deduct_status, are public yet also have accessors, so
 * they can be changed either way.
 */
package com.app.android.myapplication.fightGroup.data;

import java.io.Serializable;
import java.util.List;

public class FGOrderBean implements Serializable {

    private int id;
    private String name;
    private String order_no;
    /**
     * Money values are Strings here, while deduct_inte is a double. Parse them before comparing or
     * adding.
     */
    private String orig_price;
    private String price;
    private String pay_amount;
    private int spell_type;
    private List<String> pics;
    private String draw_time;
    /**
     * The countdowns are whole seconds held as ints, apart from the draw_time String. Nothing in
     * this class keeps the two in step.
     */
    private int close_seconds;
    private int draw_seconds;
    private String join_quantity_title;
    private String sku_attrs_str;
    private String created_at;
    public int express_status;
    public String red_packet_amount;
    /**
     * Reads 0 when never set, like the other primitive ints here.
     */
    public int red_packet_status;
    //    -- 圆润币抵扣
    private double deduct_inte;
    public String red_packet_receive_time;
    //    -- 圆润币获取(1待领取 2已领取 3获取失败)
    public int deduct_status;
    /// 拼团标准/自定义人数
    private int spell_std_user_num;

    /**
     * Returns 0 when the value was never set. That lies outside the listed codes 1 to 3, so a 0
     * here means no status was given.
     */
    public int getDeduct_status() {
        return deduct_status;
    }

    public void setDeduct_status(int deduct_status) {
        this.deduct_status = deduct_status;
    }

    public String getRed_packet_amount() {
        return red_packet_amount;
    }

    public void setRed_packet_amount(String red_packet_amount) {
        this.red_packet_amount = red_packet_amount;
    }

    public String getRed_packet_receive_time() {
        return red_packet_receive_time;
    }

    public void setRed_packet_receive_time(String red_packet_receive_time) {
        this.red_packet_receive_time = red_packet_receive_time;
    }

    public double getDeduct_inte() {
        return deduct_inte;
    }

    public void setDeduct_inte(double deduct_inte) {
        this.deduct_inte = deduct_inte;
    }

    public int getExpress_status() {
        return express_status;
    }

    public void setExpress_status(int express_status) {
        this.express_status = express_status;
    }

    public String getSku_attrs_str() {
        return sku_attrs_str;
    }

    public void setSku_attrs_str(String sku_attrs_str) {
        this.sku_attrs_str = sku_attrs_str;
    }

    public String getJoin_quantity_title() {
        return join_quantity_title;
    }

    public void setJoin_quantity_title(String join_quantity_title) {
        this.join_quantity_title = join_quantity_title;
    }

    public int getClose_seconds() {
        return close_seconds;
    }

    public void setClose_seconds(int close_seconds) {
        this.close_seconds = close_seconds;
    }

    public int getDraw_seconds() {
        return draw_seconds;
    }

    public void setDraw_seconds(int draw_seconds) {
        this.draw_seconds = draw_seconds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getSpell_std_user_num() {
        return spell_std_user_num;
    }

    public void setSpell_std_user_num(int spell_std_user_num) {
        this.spell_std_user_num = spell_std_user_num;
    }

    public int getSpell_type() {
        return spell_type;
    }

    public void setSpell_type(int spell_type) {
        this.spell_type = spell_type;
    }

    public String getDraw_time() {
        return draw_time;
    }

    public void setDraw_time(String draw_time) {
        this.draw_time = draw_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
