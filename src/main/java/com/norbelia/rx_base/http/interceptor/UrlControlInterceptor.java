package com.norbelia.rx_base.http.interceptor;

import com.norbelia.rx_base.utils.StringUtils;
import com.galnodor.common.oldarch.network.interceptor.SaasAccessTokenInterceptor;
import com.zallato.parkcontrol.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Group, Access-Token and Stage headers to each request, and resends once if
 * AccessTokenInterceptor intercepts the first response.
 */
public class UrlControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String group = request.header("Group");
        Request.Builder builder = request.newBuilder();
        // A Group set by the caller is kept; only an empty or missing one gets the default.
        if (StringUtils.isEmptyStr(group)) {
            builder.header("Group", "HIK-SMART-ACCESS");
        }
        // Access-Token always replaces any value the caller set.
        builder.header("Access-Token", UserManager.getInstance().getAccessToken());
        builder.header("Stage", "TEST");
        Response response = chain.proceed(builder.build());
        SaasAccessTokenInterceptor interceptor = new SaasAccessTokenInterceptor(UserManager.getInstance());
        //若被AccessTokenInterceptor拦截，则携带当前token重新请求
        if (interceptor.invoke(request, response.newBuilder().build()).isIntercepted()) {
            // The retry is built from the original request rather than the builder, so all three
            // headers are set again, and Group keeps the caller's value or falls back to the
            // default.
            response.close();
            return chain.proceed(request.newBuilder()
                    .header("Access-Token", UserManager.getInstance().getAccessToken())
                    .header("Group", StringUtils.isEmptyStr(group) ? "HIK-SMART-ACCESS" : group)
                    .header("Stage", "TEST")
                    .build());
        } else {
            return response;
        }
    }
}
