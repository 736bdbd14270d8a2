package com.app.android.myapplication.server;

/**
 * Computes the data of one endpoint's reply, or throws {@link ApiError}.
 */
public interface Handler {

    Object handle(Call call);
}
