/*
 * Wraps an OkHttp interceptor chain so code written against the HttpInterceptor types can read the
 * current request and pass a request on. It gets the wrapped response back.
 */
package com.galnodor.http.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpChain {

    private Interceptor.Chain okhttp3Chain;

    public HttpChain(Interceptor.Chain okhttp3Chain) {
        this.okhttp3Chain = okhttp3Chain;
    }

    public HttpInterceptorResponse proceed(HttpInterceptorRequest request) throws IOException {
        // Unwraps to the OkHttp request, lets the chain run the rest of the call, then wraps the
        // result.
        Response okhttpResponse = okhttp3Chain.proceed(request.getInnerObject());
        return new HttpInterceptorResponse(okhttpResponse);
    }

    public HttpInterceptorRequest request(){
        Request okhttpRequest = okhttp3Chain.request();
        return new HttpInterceptorRequest(okhttpRequest);
    }

}
