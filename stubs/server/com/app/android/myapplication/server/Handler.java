// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

/**
 * Computes the data of one endpoint's reply, or throws {@link ApiError}.
 */
public interface Handler {

    Object handle(Call call);
}
