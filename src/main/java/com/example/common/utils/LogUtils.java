/*
 * Error logging stays silent until init is called. After that, each e call goes to Logcat under
 * the LogUtils tag.
 */
package com.example.common.utils;

import android.util.Log;

/**
 * Log of the common module.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}
