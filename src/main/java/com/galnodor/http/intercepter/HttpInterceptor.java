/*
 * Contract for an interceptor: read and forward the request through the chain, returning its
 * wrapped response.
 */
package com.galnodor.http.intercepter;

import java.io.IOException;

public interface HttpInterceptor {
    public HttpInterceptorResponse intercept(HttpChain chain) throws IOException;
}
