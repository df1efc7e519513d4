/*
 * Static entry point for JSON API calls: init builds one shared HttpService from a
 * CommonHttpConfig, and sendRequest hands a BaseRequest to it with a listener that drives a
 * ResponseCallBack. The listener shows loading when the call starts and converts the returned
 * JSONObject into the callback's generic type. It then routes the result to success or failure by
 * the request's isRequestSuccess, while transport errors go to handleError. init must run first,
 * since sendRequest and the debug logging read the stored service and config.
 */
package com.galnodor.http.mvvm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.galnodor.http.HttpListener;
import com.galnodor.http.HttpService;
import com.galnodor.http.impl.HttpServiceProvider;

import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

/**
 * @Description: 更公用的Api封装，增加了返回内容模板的解析
 */

public class ApiHelper {

    /**
     * Media type that BaseRequest uses for the JSON bodies it builds.
     */
    public static final String APPLICATION_JSON = "application/json; charset=utf-8";
    private static ConcurrentLinkedQueue<RequestUnit> requestQueue = new ConcurrentLinkedQueue<>();
    //基础成功数据码
    public static final int SUCCESS = 0;

    private static volatile HttpService sHttpService;

    private static CommonHttpConfig httpConfig;

    /**
     * 异步请求
     * <p>
     * 代理，内容解析
     */
    public static <T extends BaseResponse> void sendRequest(final BaseRequest request, final ResponseCallBack<T> callback) {
        if (sHttpService == null) {
            Logger2.e("http service is null !!");
        }
        // callback is dereferenced directly in onRequestStart and onRequestResult, so it must be
        // non-null here even though handleError and showLoading tolerate null.
        sHttpService.sendRequest(request, new HttpListener<JSONObject>() {

            @Override
            public void onRequestStart() {
                // Loading shows only if both the callback's showLoading() and, inside the helper,
                // the request's showProgress() are true.
                if (callback.showLoading()) {
                    showLoading(request, callback, true);
                }
            }

            @Override
            public void onRequestResult(JSONObject data) {
                // Hiding is gated only by the request's showProgress, not by
                // callback.showLoading(), so the hide call is made even when the callback opted
                // out of showing loading.
                showLoading(request, callback, false);
                if (data != null) {
                    // getType() comes from TypeReference and is the concrete T fixed by the
                    // caller's subclass, so fastjson builds that BaseResponse subtype.
                    T resultData = data.toJavaObject(callback.getType());
                    if (resultData != null) {
                        checkResponse(request, callback, resultData);
                    } else {
                        Logger2.e("出参类型转换错误");
                        callback.errorCallback(new IllegalStateException("出参类型转换错误"));
                    }
                }
            }

            @Override
            public void onRequestError(Throwable e) {
                handleError(e, request, callback);
            }
        });
    }

    /**
     * 初始化HttpService
     *
     * @param httpConfig
     * @return
     */
    public static HttpService init(CommonHttpConfig httpConfig) {
        ApiHelper.httpConfig = httpConfig;
        // Only the first call creates the service; a later call replaces the stored config but
        // keeps the service built from the earlier one.
        if (sHttpService == null) {
            sHttpService = HttpServiceProvider.createHttpService(httpConfig);
            Logger2.log("init http");
        }
        return sHttpService;
    }

    public static CommonHttpConfig getHttpConfig() {
        return httpConfig;
    }

    /**
     * 返回后检查
     */
    private static <T extends BaseResponse> void checkResponse(BaseRequest request, ResponseCallBack<T> callback, T resultData) {
        // The transport already succeeded here; the request's isRequestSuccess decides between the
        // callback's success and failure methods.
        if (request.isRequestSuccess(resultData)) {
            callback.success(resultData);
        } else {
            callback.failure(resultData);
        }
    }

    private static <T extends BaseResponse> void handleError(Throwable e, BaseRequest request, ResponseCallBack<T> callback) {
        // Any exception thrown while logging or calling back is caught and logged rather than
        // propagated to the transport listener.
        try {
            printErrorHttpLog(request.getBaseURL(), request.getUrlAction(), request.getParamString(), e);
            if (callback == null) {
                return;
            }
            showLoading(request, callback, false);
            callback.errorCallback(e);
        } catch (Exception e1) {
            Logger2.error("handleError", e1);
        }
    }

    private static void printErrorHttpLog(String baseUrl, String url, String params, Throwable e) {
        // Reads the config stored by init; the detailed request and stack-trace log is written
        // only in debug mode.
        if (ApiHelper.getHttpConfig().isDebug()) {
            Logger2.error("网络错误", ("Request BaseUrl = " + baseUrl) + "\n----------------------------"
                    + "\nRequest Url = " + url
                    + "\n----------------------------" + "\nRequest params = \n" + params
                    + "\n----------------------------" + "\nThrowable = \n" + Log.getStackTraceString(e));
        }
    }

    private static void printHttpLog(String baseUrl, String url, String params, String response) {
        if (ApiHelper.getHttpConfig().isDebug()) {
            Logger2.d("网络参数", ("Request BaseUrl = " + baseUrl) + "\n----------------------------"
                    + "\nRequest Url = " + url
                    + "\n----------------------------" + "\nRequest params = \n" + params
                    + "\n----------------------------" + "\nResponse = \n" + response);
        }
    }

    private static void showLoading(BaseRequest request, ResponseCallBack callback, boolean show) {
        // Does nothing for a null callback; otherwise the request's showProgress() decides whether
        // the UI handler is touched at all.
        if (callback == null) {
            return;
        }
        if (request.showProgress()) {
            callback.showLoading(show);
        }
    }

    private static class RequestUnit {
        BaseRequest request;
        ResponseCallBack rep;

        public RequestUnit(BaseRequest request, ResponseCallBack rep) {
            this.request = request;
            this.rep = rep;
        }
    }
}
