/** Stand-in for the cashier payment SDK com.pay.paytypelibrary (not served by any registry): the payment result listener. */
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {

    void onSuccess(OrderInfo orderInfo);

    void onError(String msg);
}
