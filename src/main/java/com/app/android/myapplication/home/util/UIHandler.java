package com.app.android.myapplication.home.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared Handler on the main thread, for posting delayed work to the UI.
 */
public class UIHandler {

    private static Handler sHandler;

    /**
     * Synchronized so that first calls from several threads still create only one Handler.
     */
    public static synchronized Handler get() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
