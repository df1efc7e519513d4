/*
 * Base for API requests: a subclass supplies the URL action and its own fields, and the request
 * turns them into a Retrofit Observable for one of three call styles. The payload is the Gson JSON
 * of the subclass's non-transient fields, sent as a JSON body or parsed back into a map for GET
 * query or POST form fields. Its response handler rewrites response text so a JSON string held in
 * the data field becomes nested JSON. isRequestSuccess later decides which callback ApiHelper
 * fires.
 */
package com.galnodor.http.mvvm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnodor.http.HttpRequest;
import com.galnodor.http.ResponseDecryptHandler;
import com.galnodor.http.util.HttpLogUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseRequest implements HttpRequest {

    public enum RequestType {
        GET, POST_MAP, POST_JSON
    }

    /**
     * Transient fields are skipped by Gson by default, so params, headers and the request settings
     * never appear in getParamString output.
     */
    protected transient SortedMap<String, Object> params;
    protected transient Map<String, String> headers;
    public transient boolean isShowLoading = true;
    private transient boolean isMockTest;
    protected transient RequestType requestType;

    public static final transient String CONTENT = "data";
    public static final transient String NULL_STRING = "null";

    protected RequestBody requestBody;

    private final transient ResponseDecryptHandler DECRYPT_HANDLER;

    public BaseRequest() {
        params = new TreeMap<>();
        headers = new HashMap<>();
        requestType = RequestType.GET;

        // Example: {"code":0,"data":"{\"id\":5}"} becomes {"code":0,"data":{"id":5}}. A data
        // string not starting with { or [ stays a string, and a missing data or the text null in
        // any case returns the input unchanged.
        DECRYPT_HANDLER = text -> {
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            JSONObject object = JSON.parseObject(text);
            String value = object.getString(CONTENT);

            if (value == null || NULL_STRING.equalsIgnoreCase(value)) {
                return text;
            }

            try {
                // A JSONException from the inner parse, such as for "{abc", keeps the raw string
                // instead of failing the response.
                boolean isJsonObj = isJson(value);
                if (isJsonObj) {
                    object.put(CONTENT, JSON.parse(value));
                } else {
                    object.put(CONTENT, value);
                }
            } catch (JSONException | SecurityException e) {
                object.put(CONTENT, value);
            }
            printLog(text);
            return JSON.toJSONString(object);
        };

    }

    private static boolean isJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Only the first character is checked, so this picks which values to try parsing, not
        // whether they are valid JSON.
        return (value.startsWith("{") || value.startsWith("["));
    }

    private RequestBody getRequestBody() {
        // Unless a body was set, the body is the Gson JSON of this request object, not the params map.
        if (requestBody != null) {
            return requestBody;
        }
        return RequestBody.create(
                MediaType.parse(ApiHelper.APPLICATION_JSON), getParamString());
    }

    /**
     * 帮助方法，将传递的参数转换成字符串（跳过空值和sign）
     */
    public static String paramMapToStr(SortedMap<String, String> params) {
        // Example: {a=1, b=, c=3, sign=x} gives a=1;c=3 in the map's sorted key order. The flag
        // puts ; only between entries.
        boolean firstFiled = true;
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue()) || "sign".equals(entry.getKey())) {
                continue;
            }

            if (firstFiled) {
                firstFiled = false;
            } else {
                builder.append(";");
            }
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
        }
        return builder.toString();
    }

    /*************************** 重写 ***************************/

    public abstract String getUrlAction();

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public Object getTag() {
        return this;
    }

    public boolean keepInRefreshQueue() {
        return false;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiService service = retrofit.create(ApiService.class);

        // GET and POST_MAP both send getURLParam, the request's own fields as a map, as query
        // parameters or form fields, while POST_JSON sends a body. The constructor defaults
        // requestType to GET.
        if (requestType == RequestType.GET) {
            return service.getJSONResult(getUrlAction(), getURLParam(), getHeaders());
        }

        if (requestType == RequestType.POST_MAP) {
            return service.postResult(getUrlAction(), getURLParam(), getHeaders());
        }

        if (requestType == RequestType.POST_JSON) {
            return service.postResult(getUrlAction(), getRequestBody(), getHeaders());
        }

        // Reached only if requestType was set to null, since all three enum values return above.
        return null;
    }

    @Override
    public int getRetryCount() {
        // Retry settings for the HttpRequest contract: three retries with no delay and no growth
        // between them.
        return 3;
    }

    public String getEncodeParam(String paramStr) {
        return paramStr;
    }

    @Override
    public long getRetryDelay() {
        return 0;
    }

    @Override
    public long getRetryIncreaseDelay() {
        return 0;
    }

    public String getParamString() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass().equals(TypeReference.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        return gson.toJson(this);
    }

    public Map<String, Object> getURLParam() {
        // Round-trips the Gson JSON through fastjson, so nested objects arrive as nested maps.
        Map urlParam = JSON.parseObject(this.getParamString(), Map.class);
        return urlParam;
    }

    public final boolean isMockTest() {
        return this.isMockTest;
    }

    public <T extends BaseResponse> boolean isRequestSuccess(T resultData) {
        // Success when the code equals 200 or the response's own isSuccess() is true; subclasses
        // may override this to change which callback ApiHelper calls.
        if (resultData.getCode() == 200 || resultData.isSuccess()) {
            return true;
        }
        return false;
    }

    protected void printLog(String result) {
        // Needs ApiHelper.init to have stored a config, since getHttpConfig() is read here.
        if (ApiHelper.getHttpConfig().isDebug()) {
            HttpLogUtil.log("[" + requestType + "] " + getBaseURL() + getUrlAction(),
                    getParamString(),null, result);
        }
    }

    @Override
    public ResponseDecryptHandler responseDecryptHandler() {
        return DECRYPT_HANDLER;
    }


    /*************************** setter, getter ***************************/

    public boolean showProgress() {
        return this.isShowLoading;
    }

    public boolean skipCheckKeyValid() {
        return false;
    }


    public void setMockTest(boolean beSuccess) {
        this.isMockTest = beSuccess;
    }

    /**
     * A body set here replaces the Gson JSON for POST_JSON only; GET and POST_MAP ignore it.
     */
    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }
}
