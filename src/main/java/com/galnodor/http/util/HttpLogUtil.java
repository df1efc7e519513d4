package com.galnodor.http.util;

import java.util.Map;

import logging.Logger2;

/**
 * Writes one request with its answer to the log. Callers check the config's debug flag first.
 */
public final class HttpLogUtil {
    private static final String TAG = "网络参数";
    private static final String LINE = "\n----------------------------\n";

    private HttpLogUtil() {
    }

    public static void log(String url, String params, Map<String, String> headers, String response) {
        Logger2.info(TAG, "Request Url = " + url
                + LINE + "Request params = \n" + params
                + (headers == null ? "" : LINE + "Request headers = \n" + headers)
                + LINE + "Response = \n" + response);
    }
}
