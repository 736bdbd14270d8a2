/*
 * Builds, without showing it, a centred progress dialog on a transparent, undimmed window that an
 * outside touch does not dismiss; the caller must call show and dismiss.
 */
package com.base.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.kotlin.core.fastbase.R;

public class Dialogs {

    public static Dialog progress(Context context) {
        final Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_progress);
        Window win = dialog.getWindow();
        // A dim amount of zero leaves the screen behind fully visible.
        win.setDimAmount(0);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
