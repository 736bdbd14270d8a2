/*
 * Converts between dp and px with the given context's density. dip2px and dp2PxInt round to the
 * nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.example.common.utils;

import android.content.Context;

/**
 * dp and pixel conversions with a context's display density.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp2Px(context, dp) + 0.5f);
    }

    public static float dp2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp2Px(context, dp) + 0.5f);
    }

    public static float px2Dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
