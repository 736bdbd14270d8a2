package com.example.common.pay;

/**
 * Outcome of a payment started through PayUtils.
 */
public interface PayResultListener {

    /**
     * Called on each listener registered with PayListenerUtils.
     */
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
