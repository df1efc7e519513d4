/*
 * Read-only answer holder with getters and no setters. It carries status and message alongside msg
 * and success, so a caller reads whichever pair its service fills in.
 */
package com.galnodor.common.oldarch.network.entity;

/** An answer with a status, its message and the data. */
public class ResponseStatusEntity<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
    private String msg;

    public String getMsg() {
        return msg;
    }
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
