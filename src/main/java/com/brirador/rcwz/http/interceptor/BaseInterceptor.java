package com.brirador.rcwz.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Reads request and response bodies as text for the interceptors that rewrite them.
 */
public abstract class BaseInterceptor implements Interceptor {

    /**
     * The request body as UTF-8 text, or null when the request has none.
     */
    protected String getRequestDetail(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return null;
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * The response body as text; the body stays readable for the next reader.
     */
    protected String getResponseDetail(Response response) throws IOException {
        return response.peekBody(Long.MAX_VALUE).string();
    }
}
