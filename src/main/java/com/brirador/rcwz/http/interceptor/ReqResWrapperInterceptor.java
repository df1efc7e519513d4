/*
 * Wraps outgoing "netApiCode" JSON bodies in a Request envelope with Head and Data parts filled
 * from LocalManager, and strips the matching Response envelope so callers receive only its Data
 * object. intercept reads serviceType and serviceLogin; a non-empty serviceLogin marks a login
 * call, which keeps the caller's Account and afterwards stores the returned Record fields in
 * LocalManager. Every unwrapped response stores Head's NWExID, which later requests send back in
 * their own Head. If wrapping or unwrapping fails, the original request or response is used
 * instead.
 */
package com.brirador.rcwz.http.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.brirador.rcwz.global.LocalManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求/响应 数据包装
 *
 */
public class ReqResWrapperInterceptor extends BaseInterceptor {

    /**
     * One Gson instance handles both parsing request bodies and re-serialising wrapped or
     * unwrapped JSON.
     */
    private Gson mGson = new Gson();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        String serviceType = request.header("serviceType");
        String serviceLogin = request.header("serviceLogin");
        boolean service = false;
        // A null or empty serviceType skips both wrapping and unwrapping.
        if (serviceType == null || serviceType.isEmpty()) {
            return chain.proceed(request);
        }

        // 是否为登录接口
        if (!TextUtils.isEmpty(serviceLogin)) {
            // Any non-empty serviceLogin value counts as a login; its content is not examined.
            service = true;
        }

        Request wrappedRequest = requestWrapper(request, serviceType, service);
        Response response = chain.proceed(wrappedRequest);
        // Unwrapping runs on the response returned by the rest of the chain for the wrapped
        // request.
        Response wrappedResponse = responseTakeOffWrapper(wrappedRequest, response, serviceType, service);

        return wrappedResponse;
    }

    /**
     * 数据包装
     */
    private Request requestWrapper(Request request, String serviceType, boolean service) throws IOException {

        String content = getRequestDetail(request);

        // A request with an empty body is sent without the envelope.
        if (TextUtils.isEmpty(content)) {
            return request;
        }

        Request wrappedRequest = request;

        switch (serviceType) {
            case "javaHGJ":
                break;
            case "netApiCode":
                wrappedRequest = rebuildNetApiCodeRequest(request, content, service);
                break;
            case "javaCheckHouse":
                break;
        }

        return wrappedRequest;
    }

    /**
     * 数据解包
     */
    private Response responseTakeOffWrapper(Request request, Response response, String serviceType, boolean service) throws IOException {

        Response wrappedResponse = response;

        // Non-2xx responses are returned without any unwrapping.
        if (response.isSuccessful()) {

            MediaType mediaType = response.body().contentType();
            String content = getResponseDetail(response);
            JsonObject json;
            try {
                // A body that is not a JSON object throws JsonSyntaxException here, and the
                // original response is returned.
                json = mGson.fromJson(content, JsonObject.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return wrappedResponse;
            }

            switch (serviceType) {
                case "javaHGJ":
                    break;
                case "netApiCode":
                    Response takeoffResponse = takeOffNetApiCodeResponse(response, json, mediaType, service);
                    // A null result means the envelope was missing or malformed, so the original
                    // response is kept.
                    if (takeoffResponse != null) {
                        wrappedResponse = takeoffResponse;
                    }
                    break;
                case "javaCheckHouse":
                    break;
            }
        }

        return wrappedResponse;
    }

    /**
     * NetApiCode通用请求参数包装
     */
    private Request rebuildNetApiCodeRequest(Request request, String content, boolean isLoginRequest) {

        /**
         * 请求参数
         */
        try {

            // Parsing into a raw Map turns numbers into Double, so {"Id":5} is re-sent as 5.0;
            // content that is not a JSON object throws and the original request is sent.
            Map<String, Object> reqMap = mGson.fromJson(content, Map.class);

            // 非登录接口 使用已保存的账号
            if (!isLoginRequest) {
                // Login requests keep the Account they already carry; all other requests have it
                // overwritten with the stored one.
                reqMap.put("Account", LocalManager.getInstance().getAccount());
            }

            reqMap.put("UserID", String.valueOf(LocalManager.getInstance().getUserId()));
            reqMap.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
            String location = LocalManager.getInstance().getLocation();
            // With no stored location, "0,0" is sent.
            reqMap.put("LngLat", TextUtils.isEmpty(location) ? "0,0" : location);
            reqMap.put("OS", "Android");

            Map<String, Object> headParam = new HashMap();
            headParam.put("NWGUID", "201109090001");
            headParam.put("NWExID", LocalManager.getInstance().getExId());
            headParam.put("SubDBConfigID", String.valueOf(LocalManager.getInstance().getSubDbConfig()));
            // NWCode is moved out of the data map so it appears only in Head.
            headParam.put("NWCode", reqMap.remove("NWCode"));
            headParam.put("NWVersion", "1");

            Map<String, Object> newReqMap = new HashMap();
            // The sent body has the shape {"Request":{"Head":{...},"Data":{...the caller's fields
            // plus the ones added above}}}.
            newReqMap.put("Head", headParam);
            newReqMap.put("Data", reqMap);

            Map<String, Object> rootReqMap = new HashMap();
            rootReqMap.put("Request", newReqMap);

            String newContent = mGson.toJson(rootReqMap);
            RequestBody newRequestBody = RequestBody.create(request.body().contentType(), newContent);

            // The wrapped body replaces the original and post() makes the request a POST.
            return request.newBuilder().post(newRequestBody).build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * 解除NetApiCode响应数据包装, 获取里层内容
     */
    private Response takeOffNetApiCodeResponse(Response response, JsonObject json, MediaType mediaType, boolean service) {

        Response takeoffResponse = null;
        try {

            // Expects {"Response":{"Head":{...},"Data":{...}}}; a missing or non-object member
            // throws and the method returns null.
            JsonObject originalJson = json.get("Response").getAsJsonObject();

            /**
             * Head结构解析
             */
            JsonObject headJson = originalJson.get("Head").getAsJsonObject();
            // Head is handled before Data, so NWExID is stored even when the Data part is missing
            // and unwrapping fails.
            parseHead(headJson);


            /**
             * Data内容包装
             */
            JsonObject dataJson = originalJson.get("Data").getAsJsonObject();
            // Only login responses write account details; an exception in parseData abandons the
            // whole unwrap and the envelope is returned.
            if (service) {
                parseData(dataJson);
            }

            // The caller receives just the Data object as the new body.
            String content = mGson.toJson(dataJson);
            ResponseBody responseBody = ResponseBody.create(mediaType, content);
            takeoffResponse = response.newBuilder().body(responseBody).build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return takeoffResponse;
    }


    /**
     * 解析Data字段, 登录成功后只需放置一次
     */
    private void parseData(JsonObject dataJson) throws Exception {

        /**
         * 解析Record
         */
        JsonArray recordJsonArray = dataJson.getAsJsonArray("Record");
        // Each Record element overwrites the stored values, so the last record wins; a missing
        // field throws after earlier fields were already stored.
        for (JsonElement jsonElement : recordJsonArray) {
            JsonObject recordJson = jsonElement.getAsJsonObject();
            LocalManager.getInstance().storeAccount(recordJson.get("Account").getAsString());
            LocalManager.getInstance().storeUserName(recordJson.get("UserName").getAsString());
            LocalManager.getInstance().storeUserId(recordJson.get("UserId").getAsInt());
            LocalManager.getInstance().storeMobile(recordJson.get("MobilePhone").getAsString());
        }
    }

    /**
     * 解析Head字段
     */
    private void parseHead(JsonObject headJson) throws Exception {

        // A missing NWExID throws, which abandons unwrapping of the response.
        String NWExID = headJson.get("NWExID").getAsString();
        LocalManager.getInstance().storeExId(NWExID);
    }
}
