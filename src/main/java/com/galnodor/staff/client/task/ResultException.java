/*
 * Unchecked error carrying the server's message, thrown by the response converter.
 */
package com.galnodor.staff.client.task;

/**
 * 服务器返回的异常消息
 */

public class ResultException extends RuntimeException {
    public ResultException(String message) {
        super(message);
    }
}
