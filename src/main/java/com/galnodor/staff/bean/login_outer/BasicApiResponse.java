/*
 * Generic reply wrapper holding a message, an int status and a payload of type T.
 */
package com.galnodor.staff.bean.login_outer;

public class BasicApiResponse<T> {
    public String msg;
    public int status;
    public T data;
}
