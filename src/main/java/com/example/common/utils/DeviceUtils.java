/*
 * Static helpers over the context's display metrics, the package manager and the input method
 * service.
 */
package com.example.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen size, installed version and soft keyboard.
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            // Looks up this app's own package. If the manager cannot find it, the method returns 0
            // rather than throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Does nothing for a null view (a screen's views are unbound once it is destroyed). */
    public static void hideSoftKeyboard(Activity activity, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window's keyboard to hide, and the
        // flags value 0 asks for nothing extra.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
