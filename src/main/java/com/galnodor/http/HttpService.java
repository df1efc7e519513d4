package com.galnodor.http;

import com.alibaba.fastjson.JSONObject;

/**
 * Sends a request asynchronously and hands its parsed JSON body to the listener.
 */
public interface HttpService {
    void sendRequest(HttpRequest request, HttpListener<JSONObject> listener);
}
