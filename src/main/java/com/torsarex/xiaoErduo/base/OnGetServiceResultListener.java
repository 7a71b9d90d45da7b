package com.torsarex.xiaoErduo.base;

/**
 * Result of a routed service call: the data alone, or with the response code and message.
 */
public interface OnGetServiceResultListener<T> {
    void onSuccess(T result);

    void onSuccessCode(T result, int code, String message);

    void onErrors(String message);
}
