package com.app.android.myapplication.mall.data;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of a goods: its attribute values, stock, picture and prices. sellingPrice and group_price
 * are numeric strings; deduction_num and deduction_cny are the beans and yuan deductible per piece.
 * Serializable so it can be passed in an Intent.
 */
public class Sku implements Serializable {

    private int id;
    private String mainImage;
    /**
     * Only a quantity above zero counts as in stock for SkuSelectScrollView. Zero or less disables
     * a value unless it is already chosen.
     */
    private int stockQuantity;
    private String sellingPrice;
    private String group_price;
    private double deduction_num;
    private double deduction_cny;
    /**
     * May be null. Such a SKU adds no values to the picker and matches only an empty choice.
     */
    private List<SkuAttribute> attributes;

    public int getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getGroup_price() {
        return group_price;
    }

    public double getDeduction_num() {
        return deduction_num;
    }

    public double getDeduction_cny() {
        return deduction_cny;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }
}
