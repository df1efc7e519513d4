/*
 * OkHttp interceptor that raises the connect, read and write timeouts to 600 seconds for requests
 * whose URL contains one of three path fragments; every other request keeps the client's own
 * timeouts.
 */
package com.galnodor.common.oldarch.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicTimeoutInterceptor implements Interceptor {

    /**
     * 10 * 60 = 600 seconds, ten times the 60-second client defaults set in NetService.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 60;
    private static final int DEFAULT_READ_TIMEOUT = 10 * 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 10 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // A plain substring test on the full URL, query string included.
        boolean arrearsReason = url.contains("newbutler/arrearsReasonClassCreate");
        boolean butlerSmsBatch = url.contains("newbutler/butlerSmsBatchCheck");
        boolean butlerSms = url.contains("newbutler/sendSms");

        if (arrearsReason || butlerSmsBatch || butlerSms) {
            return chain.withConnectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .withReadTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                    .withWriteTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
