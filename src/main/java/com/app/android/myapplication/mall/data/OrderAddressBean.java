package com.app.android.myapplication.mall.data;

/**
 * The merchant's return address for an order: consignee, phone (tel), address and a note
 * (description).
 */
public class OrderAddressBean {

    private String consignee;
    /**
     * Kept as a string, so leading zeros, spaces or a plus sign reach the screen exactly as given.
     */
    private String tel;
    private String address;
    private String description;

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
