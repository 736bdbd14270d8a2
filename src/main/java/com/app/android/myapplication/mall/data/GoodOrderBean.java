/*
 * Carries the pieces of an order being placed: goods detail, chosen sku, amount, delivery address,
 * shop and a zone string. Serializing it also needs GoodsDetailBean, AddressBean, Sku and ShopBean
 * to be serializable; otherwise Java serialization throws NotSerializableException.
 */
package com.app.android.myapplication.mall.data;

import java.io.Serializable;

public class GoodOrderBean implements Serializable {
    GoodsDetailBean goodsDetailBean;
    AddressBean addressBean;
    Sku selectSku;
    /**
     * Stays 0 until setAmount is called.
     */
    int amount;
    ShopBean shopBean;
    /**
     * Public as well as exposed through getZone and setZone.
     */
    public String zone;

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public Sku getSelectSku() {
        return selectSku;
    }

    public void setSelectSku(Sku selectSku) {
        this.selectSku = selectSku;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public GoodsDetailBean getGoodsDetailBean() {
        return goodsDetailBean;
    }

    public void setGoodsDetailBean(GoodsDetailBean goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
