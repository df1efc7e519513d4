/*
 * Serializable holder for a list of items together with an int count.
 */
package com.aldevia.device_manage.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * 列表数据对象
 */

public class BasicListResponse<T> implements Serializable {
	public int count;
	public List<T> list;
	
}
