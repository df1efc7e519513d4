/*
 * Wraps an OkHttp request, exposing its URL and a way to add headers, and hands the inner request
 * back to HttpChain when proceeding.
 */
package com.galnodor.http.intercepter;

import java.net.URL;
import java.util.Map;

import okhttp3.Request;

public class HttpInterceptorRequest {

    private Request request;
    public HttpInterceptorRequest(Request request) {
        this.request = request;
    }

    /**
     * http报文头添加内容
     */
    public HttpInterceptorRequest addHeader(Map<String, String> headers) {
        if(headers == null){
            return this;
        }
        // The wrapped request is never changed: a copy is built and a new wrapper returned, so
        // callers must use the return value. OkHttp's addHeader appends, so a name already present
        // gains a second value.
        Request.Builder okhttpRequestBuilder = request.newBuilder();
        for (String key : headers.keySet()) {
            okhttpRequestBuilder.addHeader(key, headers.get(key));
        }
        return new HttpInterceptorRequest(okhttpRequestBuilder.build());
    }

    /**
     * http请求地址
     */
    public URL getUrl(){
        return request.url().url();
    }

    Request getInnerObject() {
        return request;
    }
}
