package com.app.android.myapplication.mall.data;

import java.io.Serializable;

/**
 * One attribute value of a SKU, e.g. key "颜色" and value "红". Serializable because Sku is.
 */
public class SkuAttribute implements Serializable {

    private String key;
    private String value;

    /**
     * Leaves key and value null. SkuSelectScrollView uses the two-argument form to report clicks.
     */
    public SkuAttribute() {
    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
