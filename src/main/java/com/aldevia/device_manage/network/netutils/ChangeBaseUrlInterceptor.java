/*
 * Reroutes a request that carries a url_type header, and always strips that header. If its first
 * value is pathurlnave, the URL is rebuilt on the fixed host with the same scheme, the path from
 * getPath and the original encoded query. Requests without the header pass through unchanged.
 */
package com.aldevia.device_manage.network.netutils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChangeBaseUrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl url = originalRequest.url();
        String encodedQuery = url.encodedQuery();
        Request.Builder builder = originalRequest.newBuilder();
        //通过headers取出配置的url类型
        List<String> headerValues = originalRequest.headers("url_type");
        if (headerValues != null && headerValues.size() > 0) {
            builder.removeHeader("url_type");

            String urlPath = url.scheme() + "://203.0.113.10/";
            String headerValue = headerValues.get(0);
            if ("pathurlnave".equals(headerValue)) {
                urlPath = urlPath + getPath(url.encodedPathSegments());
                urlPath = !TextUtils.isEmpty(encodedQuery) ? urlPath + "?" + encodedQuery : urlPath;
                HttpUrl newBaseUrl = HttpUrl.parse(urlPath);
                return chain.proceed(builder.url(newBaseUrl).build());
            } else {
                // Any other url_type value keeps the original URL, so only the removal of the
                // header takes effect.
                return chain.proceed(builder.url(url).build());
            }
        } else {
            return chain.proceed(originalRequest);
        }
    }

    /**
     * 把url里的端口号删除
     */
    static String fliterPort(String urlValue) {
        int position = urlValue.lastIndexOf(":");
        urlValue = urlValue.substring(0, position);
        return urlValue;
    }

    /**
     * Same rule as the factory's getPath: the segments after a staff- segment, or all segments
     * when none follow one.
     */
    private String getPath(List<String> segments) {
        StringBuffer stringBuffer = new StringBuffer();
        boolean flag = false;
        for (int i = 0; i < segments.size(); i++) {
            String s = segments.get(i);
            if (s.startsWith("staff-")) {
                flag = true;
            } else if (flag == true) {
                stringBuffer.append(s);
                if (i != segments.size() - 1) {
                    stringBuffer.append("/");
                }
            }
        }
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            for (int i = 0; i < segments.size(); i++) {
                String s = segments.get(i);
                stringBuffer.append(s);
                if (i != segments.size() - 1) {
                    stringBuffer.append("/");
                }
            }
        }
        return stringBuffer.toString();
    }
}
