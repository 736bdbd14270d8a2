/**
 * Stand-in for the zhpan BannerViewPager library (not served by any registry): size conversion
 * with the system display density.
 */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
