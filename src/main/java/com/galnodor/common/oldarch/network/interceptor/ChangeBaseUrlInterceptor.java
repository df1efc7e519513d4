/*
 * Rewrites the host and base path of an outgoing OkHttp request based on a private url_type
 * header. intercept maps the header's first value to a base URL, strips the header, and rebuilds
 * the URL as base plus trimmed path plus the original query. getPath decides which part of the old
 * path survives. Requests without the header pass through untouched, and requests with an unknown
 * value lose only the header.
 */
package com.galnodor.common.oldarch.network.interceptor;

import android.text.TextUtils;

import app.event.ApiUrls;

import app.config.AppConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 *自定义拦截器，
 *根据所使用接口的不同使用header传递url_type字段参数，
 *该拦截器根据该参数替换域名接口
 */
public class ChangeBaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        // Read from the original URL before the rewrite, because the new URL is assembled as a
        // string and would otherwise lose the GET parameters.
        String encodedQuery = oldUrl.encodedQuery();
        Request.Builder builder = request.newBuilder();
        // headers() returns every value sent under this name; only the first value is used below.
        List<String> urlTypeHeaderValues = request.headers("url_type");
        String newBaseUrl = "";//首先要定义一个newBaseUrl，用以保存新的baseUrl
        if (urlTypeHeaderValues != null && urlTypeHeaderValues.size() > 0) {
            builder.removeHeader("url_type");//必须移除，否则会把url_type这个字段加入到http header里
            String urlType = urlTypeHeaderValues.get(0);
            // Each known type picks one base URL. The base is joined straight to the path with no
            // separator added, so each base must end with a slash, as the BASE_HOST branch ensures
            // by appending one.
            if ("task".equals(urlType)) {
                newBaseUrl = ApiUrls.staffTaskUrl; 
            } else if ("payment".equals(urlType)) {
                newBaseUrl = ApiUrls.staffPaymentUrl; 
            } else if ("customer".equals(urlType)) {
                newBaseUrl = ApiUrls.staffCustomerUrl; 
            } else if ("system".equals(urlType)) {
                newBaseUrl = ApiUrls.staffSystemUrl;
            } else if ("performance".equals(urlType)) {
                newBaseUrl = ApiUrls.staffPerformanceUrl;
            } else if ("gxadapter".equals(urlType)) {
                newBaseUrl = ApiUrls.staffGxAdapterUrl;
            } else if ("admin".equals(urlType)) {
                newBaseUrl = ApiUrls.workOrderAdminUrl;
            }  else if ("feedback".equals(urlType)) {
                newBaseUrl = ApiUrls.adminUrl;
            }  else if ("pfmc".equals(urlType)) {
                newBaseUrl = ApiUrls.zxPerformanceUrl;
            }else if  ("config".equals(urlType)){
                newBaseUrl = ApiUrls.configUrl;
            } else if ("ronghui".equals(urlType)){
                newBaseUrl = AppConfig.BASE_HOST +"/";
            } else if ("data".equals(urlType)){
                newBaseUrl = ApiUrls.workOrderDataUrl;
            } else if ("warnning".equals(urlType)){
                newBaseUrl = ApiUrls.warningUrl;
            } else if ("report".equals(urlType)){
                newBaseUrl = ApiUrls.reportUrl;
            } else if ("oasenddocument".equals(urlType)){
                newBaseUrl = ApiUrls.authUrl;
            }else if ("service".equals(urlType)){
                newBaseUrl = "http://service.example/v1/workorder/service/";
            }else if ("messageCenter".equals(urlType)){
                newBaseUrl = ApiUrls.messageUrl;
            }else if("callpayment".equals(urlType)){
                newBaseUrl = ApiUrls.payServiceUrl;
            }else if("user".equals(urlType)){
                newBaseUrl = ApiUrls.userUrl;
            }else if("sysuser".equals(urlType)){
                newBaseUrl = ApiUrls.systemUserUrl;
            }else if("staff-system".equals(urlType)){
                newBaseUrl = ApiUrls.systemApiUrl;
            }else if("plan".equals(urlType)){
                newBaseUrl = ApiUrls.apiRootUrl;
            }else if("nootherurl".equals(urlType)){
                newBaseUrl = ApiUrls.staffAuthUrl;
            }else if("newroomkeeper".equals(urlType)){
                newBaseUrl = ApiUrls.taskUrl;
            }else if("homekeepernew".equals(urlType)){
                newBaseUrl = ApiUrls.dataUrl;
            }else if("uploadimagebase64".equals(urlType)){
                newBaseUrl = ApiUrls.workOrderAdminAltUrl;
            }else if("servicetonum".equals(urlType)){
                newBaseUrl = ApiUrls.deviceTaskUrl;
            }else if("knowledge".equals(urlType)){
                newBaseUrl = "http://10.16.55.161:8051/v1/admin/";
            }else if("oraganition".equals(urlType)){
                newBaseUrl = ApiUrls.serverRootUrl;
            }else if ("newpayment".equals(urlType)) {
                newBaseUrl = AppConfig.NEW_PAYMENT_URL;
            } else if ("smartpos".equals(urlType)) {
                newBaseUrl = AppConfig.SMART_POS_URL;
            } else if ("original_payment".equals(urlType)) {
                newBaseUrl = AppConfig.ORIGINAL_PAYMENT_URL;
            }else if("osspolicy".equals(urlType)){
                newBaseUrl = ApiUrls.workOrderRootUrl;
            }else if ("gethome".equals(urlType)) {
                newBaseUrl = ApiUrls.appUrl;
            }
            else {
                //没匹配到，使用原url继续请求
                return chain.proceed(builder.url(oldUrl).build());
            }

            // E.g. path segments [api, staff-task, v1, list] with type task give staffTaskUrl +
            // "v1/list".
            String newUrl = newBaseUrl + getPath(oldUrl.encodedPathSegments());

            if (!TextUtils.isEmpty(encodedQuery)) {//既有问号也有参数，说明还有其余GET参数
                // encodedQuery is null when the URL has no question mark, which isEmpty also
                // rejects; the query is appended still encoded, so it is not escaped a second
                // time.
                newUrl = newUrl + "?" + encodedQuery;
            }

            // Parsing the joined string makes the new URL take its scheme, host and port from the
            // chosen base.
            Request newRequest = builder.url(HttpUrl.parse(newUrl)).build();
            return chain.proceed(newRequest);
        } else {
            // No url_type header, so the original request is sent unchanged.
            return chain.proceed(request);
        }
    }

    /**
     * Returns the path segments that follow the first segment starting with "staff-", joined by
     * "/"; later segments that also start with "staff-" are dropped. If nothing follows such a
     * segment, the whole path is used instead. E.g. [api, staff-task, v1, list] gives "v1/list",
     * [a, b] gives "a/b", and [a, staff-x] gives "a/staff-x".
     */
    private String getPath(List<String> pathList) {
        StringBuffer sb = new StringBuffer();
        boolean hasStaff = false;
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            if (path.startsWith("staff-")) {
                hasStaff = true;
                continue;
            }
            if (hasStaff) {
                sb.append(path);
                // The slash is left out only after the last index, so when the last segment is
                // itself a skipped "staff-" one the result ends in a slash: [staff-a, b, staff-c]
                // gives "b/".
                if (i != pathList.size() - 1) {
                    sb.append("/");
                }
            }
        }

        //如果没匹配到staff-前缀的路径
        if (TextUtils.isEmpty(sb.toString())) {
            // Fallback that joins the full path the same way; sb is empty here, so nothing is
            // carried over from the first pass.
            for (int i = 0; i < pathList.size(); i++) {
                sb.append(pathList.get(i));
                if (i != pathList.size() - 1) {
                    sb.append("/");
                }
            }
        }
        return sb.toString();
    }
}
