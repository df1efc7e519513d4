/*
 * Checked exception with the four standard constructors, each passing its message and cause
 * straight to Exception.
 */
package com.zallato.parkcontrol.http.utils;

public class RxException extends Exception {

    private static final long serialVersionUID = -7134897190745733339L;

    public RxException() {
        super();
    }

    public RxException(String message) {
        super(message);
    }

    public RxException(String message, Throwable cause) {
        super(message, cause);
    }

    public RxException(Throwable cause) {
        super(cause);
    }

}
