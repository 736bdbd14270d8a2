package com.base.core.config;

/**
 * Envelope of every backend reply: code (SUCCESS or an error), msg and the payload.
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;
    /** The token is missing or no longer valid: the user has to log in again. */
    public static final int TOKEN_INVALID = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only exactly 200 counts; any other code, even 201, is treated as an error.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
