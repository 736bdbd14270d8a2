package com.app.android.myapplication.comon.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Sixty second wait after an SMS code is sent: the "get code" button counts down, disabled, then
 * is offered again.
 */
public class IdentifyCodeTool {

    private static final long WAIT_MILLIS = 60 * 1000;

    public static void startTime(TextView textView) {
        start(textView, textView.getCurrentTextColor());
    }

    /** The same wait, counted down in red. */
    public static void startTimeRed(TextView textView) {
        start(textView, Color.parseColor("#E94240"));
    }

    private static void start(TextView textView, int countColor) {
        CharSequence label = textView.getText();
        // The colour before the countdown, restored when it ends. For startTime it equals
        // countColor.
        int labelColor = textView.getCurrentTextColor();
        textView.setEnabled(false);
        textView.setTextColor(countColor);
        new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the count starts at 60 rather than 59. For example, 59,400 ms left
                // gives (59400 + 999) / 1000 = 60.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // label is the text from before the countdown, so the button gets back whatever it
                // said.
                textView.setText(label);
                textView.setTextColor(labelColor);
                textView.setEnabled(true);
            }
        }.start();
    }
}
