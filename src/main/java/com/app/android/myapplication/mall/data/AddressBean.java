package com.app.android.myapplication.mall.data;

import java.io.Serializable;

/**
 * A delivery address. area is the joined region names and address the detail line; province, city
 * and districts are the region codes as sent, county the district name. is_default 1 marks the
 * default address; select only marks the row chosen on screen. Serializable so it can be passed in
 * an Intent.
 */
public class AddressBean implements Serializable {

    /**
     * Every field travels with the address when it is serialized, including the screen-only select
     * flag.
     */
    private int id;
    private String name;
    private String phone;
    private String area;
    private String address;
    private String province;
    private String city;
    private String districts;
    private String county;
    private int is_default;
    /**
     * select is screen state only and has no getter.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistricts() {
        return districts;
    }

    public String getCounty() {
        return county;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * Lets the screen mark an address as default locally, without reloading the list.
     */
    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
