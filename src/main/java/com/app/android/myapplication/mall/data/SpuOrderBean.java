/*
 * Plain record of one ordered item: name, picture, count and attributes.
 */
package com.app.android.myapplication.mall.data;

import java.util.List;

public class SpuOrderBean {

    public int order_id;
    public String spu_name;
    public String spu_pic;
    public int num;
    public List<SpuOrderAttrsBean> attrs;
}
