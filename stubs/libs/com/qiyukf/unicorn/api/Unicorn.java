/** Stand-in for the Qiyu customer-service SDK com.qiyukf (not served by any registry): says that the service chat is not available in this build. */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Entry point of the customer-service chat. The chat service cannot be reached from this build,
 * so opening it shows a dialog (a toast when the context is not an activity) naming the service
 * and saying it is unavailable.
 */
public final class Unicorn {

    private static final String UNAVAILABLE = "在线客服在此版本中不可用";

    private Unicorn() {
    }

    /**
     * Nothing to set up: there is no chat service to connect to.
     */
    public static void initSdk() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        String message = UNAVAILABLE;
        if (source != null && !TextUtils.isEmpty(source.sourceTitle)) {
            message = message + "（来自" + source.sourceTitle + "）";
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show();
        } else {
            String text = TextUtils.isEmpty(title) ? message : title + "：" + message;
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
