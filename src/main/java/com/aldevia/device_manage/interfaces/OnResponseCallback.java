package com.aldevia.device_manage.interfaces;

/** The outcome of a piece of work: its result, or a code and a message. */
public interface OnResponseCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
