/*
 * Mutable holder pairing a tab name with a quantity title; both start null and change only through
 * the plain setters.
 */
package com.example.common.bean;

public class AuctionCategoryTabBean {

    private String name;
    private String quantityTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantityTitle() {
        return quantityTitle;
    }

    public void setQuantityTitle(String quantityTitle) {
        this.quantityTitle = quantityTitle;
    }
}
