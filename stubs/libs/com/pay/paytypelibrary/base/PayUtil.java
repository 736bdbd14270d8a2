/** Stand-in for the cashier payment SDK com.pay.paytypelibrary (not served by any registry): no payment can be made here, so every payment ends unpaid. */
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cashier entry point. There is no cashier to open, so each payment is answered on the main
 * thread, after the call returns, through the listener's onError as cancelled by the user (or as
 * invalid when the order JSON is not an object).
 */
public final class PayUtil {

    private PayUtil() {
    }

    public static void CashierPaySingle(Activity activity, String orderJson, final OnPayResultListener listener) {
        JSONObject order = null;
        if (orderJson != null) {
            try {
                order = new JSONObject(orderJson);
            } catch (JSONException e) {
                // reported below as an invalid order
            }
        }
        final JSONObject parsed = order;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (parsed == null) {
                    listener.onError("订单信息无效");
                } else {
                    listener.onError("用户取消支付");
                }
            }
        });
    }
}
