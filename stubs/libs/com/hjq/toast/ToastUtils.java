/** Stand-in for the ToastUtils library com.hjq.toast (not served by any registry): shows an android.widget.Toast drawn from the style given to init. */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * App-wide toasts. init() once from the Application; show() may then be called from any thread,
 * the toast itself is always built and shown on the main thread. A new toast replaces the one
 * still on screen.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (sApplication == null || sStyle == null) {
            throw new IllegalStateException("ToastUtils.init(Application, IToastStyle) has not been called");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        IToastStyle style = sStyle;

        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());

        TextView view = new TextView(sApplication);
        view.setText(text);
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        view.setGravity(Gravity.CENTER);
        view.setPadding(style.getPaddingX(), style.getPaddingY(), style.getPaddingX(), style.getPaddingY());
        view.setBackground(background);

        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(style.getGravity(), 0, style.getYOffset());
        toast.show();
        sToast = toast;
    }
}
