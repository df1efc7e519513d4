/*
 * Wraps an OkHttp response for interceptors, exposing its headers as a map and the raw response
 * object.
 */
package com.galnodor.http.intercepter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HttpInterceptorResponse {

    private Response okhttpResponse;
    public HttpInterceptorResponse(Response innerObject) {
        this.okhttpResponse = innerObject;
    }

        public Map<String, List<String>> getHeaderMap() {
        Map<String, List<String>> headerMap = null;
        if(okhttpResponse.headers() != null){
            // toMultimap maps each header name to all its values, so a repeated header such as
            // Set-Cookie keeps every occurrence.
            headerMap = okhttpResponse.headers().toMultimap();
        }else {
            headerMap = new HashMap<>(0);
        }
        return headerMap;
    }

    public Object getInnerObject() {
        return okhttpResponse;
    }
}
