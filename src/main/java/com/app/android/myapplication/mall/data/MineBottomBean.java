/*
 * Pairs an int image value with a title, both set only in the constructor.
 */
package com.app.android.myapplication.mall.data;

import java.io.Serializable;

public class MineBottomBean implements Serializable {
    public int img;
    public String title;

    public MineBottomBean(int img, String title) {
        this.img = img;
        this.title = title;
    }
}
