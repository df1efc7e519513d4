/*
 * Holds a base address and a url_type marker. URLPATH_TYPE is URL_TYPE_KEY and URLPATH_VALUE
 * joined by a colon.
 */
package com.aldevia.device_manage.constant;

public class URLConstant {
    public static final String URLPATH_TYPE = "url_type:pathurlnave";
    public final static String URLPATH_NAVE = "http://203.0.113.1/";

    public static final String URL_TYPE_KEY = "url_type";

    public static final String URLPATH_VALUE = "pathurlnave";
}
