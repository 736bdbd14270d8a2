/*
 * Keeps the ToastQQStyle look but places toasts at the bottom centre with a 200dp y offset, white
 * text and a translucent black background.
 */
package com.base.core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;

import com.hjq.toast.style.ToastQQStyle;

public class MyToastStyle extends ToastQQStyle {

    public MyToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getYOffset() {
        return dp2px(200);
    }

    /**
     * Uses the system display density: at density 2.0, 200dp gives 200*2+0.5=400.5, truncated to
     * 400 px.
     */
    @Override
    public int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getBackgroundColor() {
        // ARGB value: alpha 0xb2 over black.
        return 0xb2000000;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER | Gravity.BOTTOM;
    }
}
