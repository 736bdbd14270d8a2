/*
 * Process-wide registry of payment listeners. Screens add and remove themselves, and the payment
 * code reports the outcome through addSuccess, addCancel or addError, each of which calls the
 * matching method on every registered listener.
 */
package com.example.common.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the outcome of a payment to the screens that listen for it.
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice keeps one entry, so it hears each outcome once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates a copy, so a listener can remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }
}
