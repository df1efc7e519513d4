/*
 * Envelope for a standard response body with status, code, msg and a generic data payload.
 */
package com.aldevia.device_manage.http.model;

import java.io.Serializable;

/**
 * 标准http响应实体
 */

public class BasicApiResponse<T> implements Serializable {
	public int status;
	public int code;
	public String msg;
	public T data;
	
}
