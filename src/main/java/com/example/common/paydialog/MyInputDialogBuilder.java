/*
 * Fluent wrapper that builds a Dialog with the DialogOnAcHalf style and configures it by chained
 * calls before show.
 */
package com.example.common.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.common.R;

public class MyInputDialogBuilder {

    private Dialog dialog;
    private Window window;


    public MyInputDialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.DialogOnAcHalf);
    }

    public MyInputDialogBuilder(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.DialogOnAcHalf);
        // When cancelable is false, the back key does not dismiss the dialog.
        dialog.setCancelable(cancelable);
    }

    public MyInputDialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }


    public MyInputDialogBuilder setGravity(int gravity) {
        // The window is fetched on first use and cached, and the other window setters share that
        // cache.
        if (window == null)
            window = dialog.getWindow();
        window.setGravity(gravity);
        return this;
    }

    /**
     * Writes the width straight into the window's attributes object and does not call
     * setAttributes afterwards.
     */
    public MyInputDialogBuilder setWidthMatchParent() {
        if (window == null)
            window = dialog.getWindow();
        //设置宽度
        window.getAttributes().width = (ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public MyInputDialogBuilder setAnimStyle(int style) {
        if (window == null)
            window = dialog.getWindow();
        window.setWindowAnimations(style);
        return this;
    }


    /**
     * Call this after the chained setters, since it shows the dialog as currently configured.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
