package com.wa.sdk.common.model;

/**
 * The callback through which components answer a call.
 *
 * @param <T> the type of the result
 */
public interface WACallback<T> {

    void onSuccess(int code, String message, T result);

    void onCancel();

    void onError(int code, String message, T result, Throwable throwable);
}
