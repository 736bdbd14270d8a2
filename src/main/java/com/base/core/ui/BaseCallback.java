package com.base.core.ui;

/**
 * Result callback of helpers and dialogs.
 */
public interface BaseCallback<T> {

    /**
     * Receives the outcome; what a null t means is left to each helper.
     */
    void response(T t);
}
