package com.app.android.myapplication.mall.data;

import java.io.Serializable;
import java.util.List;

/**
 * Mall goods detail. Prices and rates are numeric strings, trans_fee a number; collect is 1 when
 * the user has collected the goods; merchant_id 0 means the platform's own shop. type 5 goods allow
 * a deduction by beans. Serializable because it travels inside GoodOrderBean.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * The class is Serializable, so every field type must be too, or writing it into GoodOrderBean
     * fails with NotSerializableException.
     */
    private int id;
    private String name;
    private List<String> pics;
    private String price;
    private String ratio_price;
    private String goods_price;
    private String jf_num;
    private String convert_text;
    private String deduction_num;
    private String deduction_cny;
    private String integral_rate;
    private int collect;
    private int merchant_id;
    private MerchantBean merchant;
    private int zone;
    private int type;
    private int sales_volume;
    /**
     * trans_fee is a double, unlike the other amounts, which are numeric strings.
     */
    private double trans_fee;
    private String note;
    private String details;
    /**
     * The skus travel with the detail, so Sku must also be Serializable.
     */
    private List<Sku> skus;
    /**
     * These two fields are public and have no getters, so they are read directly.
     */
    public String deduct_num;
    public String deduct_rate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getRatio_price() {
        return ratio_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getJf_num() {
        return jf_num;
    }

    public String getConvert_text() {
        return convert_text;
    }

    public String getDeduction_num() {
        return deduction_num;
    }

    public String getDeduction_cny() {
        return deduction_cny;
    }

    public String getIntegral_rate() {
        return integral_rate;
    }

    public int getCollect() {
        return collect;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public int getZone() {
        return zone;
    }

    public int getType() {
        return type;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public double getTrans_fee() {
        return trans_fee;
    }

    public String getNote() {
        return note;
    }

    public String getDetails() {
        return details;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    /**
     * The shop selling the goods.
     */
    public static class MerchantBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A goods attribute; only the type is used (FGGoodsBean.attrs), no field of it is read.
     */
    public static class AttrsBean implements Serializable {
    }
}
