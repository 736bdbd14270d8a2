/** Stand-in for the ToastUtils library com.hjq.toast (not served by any registry): the look of a toast, read by ToastUtils. */
package com.hjq.toast;

/**
 * Position and colours of the toasts ToastUtils shows. Sizes are pixels except the text size,
 * which is in sp.
 */
public interface IToastStyle {

    int getGravity();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getCornerRadius();

    int getPaddingX();

    int getPaddingY();
}
