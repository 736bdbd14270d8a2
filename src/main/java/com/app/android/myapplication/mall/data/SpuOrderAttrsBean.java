/*
 * Plain record of one attribute name/value pair with their ids, all strings.
 */
package com.app.android.myapplication.mall.data;

public class SpuOrderAttrsBean {

    public String n_id;
    public String name;
    public String v_id;
    public String value;
}
