/*
 * OkHttp interceptor that stamps each outgoing request with a Group header (only when the caller
 * sent none), the access token currently held by UserManager, and a fixed Stage value. The first
 * response goes to SaasAccessTokenInterceptor's check. If that check reports it as intercepted,
 * the same request is sent once more with the token read again. Otherwise the first response is
 * returned unchanged.
 */
package com.norbelia.rx_base.http.interceptor;

import com.norbelia.rx_base.utils.StringUtils;
import com.galnodor.common.oldarch.network.interceptor.SaasAccessTokenInterceptor;
import com.zallato.parkcontrol.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String group = request.header("Group");
        Request.Builder builder = request.newBuilder();
        if (StringUtils.isEmptyStr(group)) {
            builder.header("Group", "HIK-SMART-ACCESS");
        }
        builder.header("Access-Token", UserManager.getInstance().getAccessToken());
        builder.header("Stage", "TEST");
        Response response = chain.proceed(builder.build());
        SaasAccessTokenInterceptor interceptor = new SaasAccessTokenInterceptor(UserManager.getInstance());
        //若被AccessTokenInterceptor拦截，则携带当前token重新请求
        if (interceptor.invoke(request, response.newBuilder().build()).isIntercepted()) {
            // The retry reuses the builder, so Group and Stage stay as sent and only the token is
            // renewed.
            response.close();
            return chain.proceed(builder
                    .header("Access-Token", UserManager.getInstance().getAccessToken())
                    .build());
        } else {
            return response;
        }
    }
}
