/*
 * Logs without any switch under the MyLogUtils tag, and String.valueOf turns a null message into
 * the text "null".
 */
package com.example.common.utils;

import android.util.Log;

/**
 * Log of the app screens.
 */
public class MyLogUtils {

    private static final String TAG = "MyLogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
