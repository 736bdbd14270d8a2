/** Stand-in for the ToastUtils library com.hjq.toast (not served by any registry): a dark rounded toast style, centred on screen. */
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 * Default look: white text on a dark grey rounded box in the middle of the screen. Subclasses
 * override single values.
 */
public class ToastQQStyle implements IToastStyle {

    private final Context context;

    public ToastQQStyle(Context context) {
        this.context = context;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0xff333333;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(4);
    }

    @Override
    public int getPaddingX() {
        return dp2px(16);
    }

    @Override
    public int getPaddingY() {
        return dp2px(10);
    }

    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
