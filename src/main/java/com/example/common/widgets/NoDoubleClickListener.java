/*
 * Passes a click on to onNoDoubleClick only when 800 ms of uptime have passed since the last
 * accepted click. For example, clicks at 1000, 1500 and 1900 ms run the first and the third.
 */
package com.example.common.widgets;

import android.view.View;

/**
 * Click listener that ignores a second click within a short interval.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
