// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

/**
 * A refused request: its code and message go out in the reply envelope.
 */
public class ApiError extends RuntimeException {

    public static final int INVALID = 422;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError invalid(String msg) {
        return new ApiError(INVALID, msg);
    }
}
