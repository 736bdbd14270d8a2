package com.app.android.myapplication.mall.data;

import java.util.List;

/**
 * One goods row of a zone list. Prices and amounts are numeric strings; goods_price and jf_num go
 * straight into TextViews. pics must hold at least one picture (the first is the cover).
 */
public class GoodListBean {

    private int id;
    private int zone;
    private String name;
    private String labels;
    /**
     * The first picture is read as the cover, so an empty list cannot be shown.
     */
    private List<String> pics;
    private String price;
    private String deduction_cny;
    /**
     * These two fields are kept as String because TextView.setText(int) would read a number as a
     * resource id.
     */
    private String goods_price;
    private String jf_num;
    private String convert_text;

    public int getId() {
        return id;
    }

    public int getZone() {
        return zone;
    }

    public String getName() {
        return name;
    }

    public String getLabels() {
        return labels;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getDeduction_cny() {
        return deduction_cny;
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
}
