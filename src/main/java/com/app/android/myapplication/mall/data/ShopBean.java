package com.app.android.myapplication.mall.data;

import java.io.Serializable;

/**
 * A shop that can be picked for a goods order; select only marks the shop chosen on screen.
 * Serializable because it travels inside GoodOrderBean.
 */
public class ShopBean implements Serializable {

    private int id;
    private String name;
    /**
     * Not sent as shop data. It is only the on-screen mark, though it is serialized along with the
     * bean.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here keeps the choice single. Callers must clear the flag on the previously chosen
     * shop.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
