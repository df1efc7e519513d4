/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.galnodor.staff.bean.message;

public class RoutePayLoadBean {
}
