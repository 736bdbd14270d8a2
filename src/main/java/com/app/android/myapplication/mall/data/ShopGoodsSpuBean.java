/*
 * Serializable goods entry: id, name, details, a price string and a list of picture strings.
 */
package com.app.android.myapplication.mall.data;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsSpuBean implements Serializable {

    public int id;
    public String name;
    public String details;
    public String price;
    public List<String> pics;
}
