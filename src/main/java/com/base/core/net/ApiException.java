package com.base.core.net;

/**
 * A reply whose code is not the success code.
 */
public class ApiException extends RuntimeException {

    /**
     * The backend's code, kept so observers can tell e.g. TOKEN_INVALID (401) apart from other
     * failures.
     */
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
