/** Stand-in for the UnionPay payment control com.unionpay (not served by any registry): no payment can be made here, so every payment ends unpaid. */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * UnionPay entry point. The payment screen would answer the calling activity's
 * onActivityResult with request code 10, RESULT_OK and the extra "pay_result"; with no payment
 * screen here, that answer is delivered straight to the activity on the main thread after the
 * call returns: "cancel", or "fail" when there is no trade number. A context that is not an
 * activity gets no answer.
 */
public final class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";
    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            Log.w(TAG, "startPay needs an activity to answer, got " + context);
            return;
        }
        final Activity activity = (Activity) context;
        final String result = TextUtils.isEmpty(tn) ? "fail" : "cancel";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("pay_result", result);
                deliverResult(activity, data);
            }
        });
    }

    /**
     * Activity.onActivityResult is protected, so it is reached through reflection; the call
     * still runs the activity's own override.
     */
    private static void deliverResult(Activity activity, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "could not deliver the payment result", e);
        }
    }
}
