/*
 * Retrofit interface behind BaseRequest.getObservable: each method posts or gets a relative action
 * path and yields the response as a fastjson JSONObject.
 */
package com.galnodor.http.mvvm;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @Description: 接口 {data: "result data"}
 */

public interface ApiService {
    /**
     * encoded = true inserts the action string without escaping it again, so slashes in it stay
     * path separators.
     */
    @POST("{url}")
    Observable<JSONObject> postResult(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    /**
     * Same JSON-body post with extra headers; BaseRequest uses this form for POST_JSON.
     */
    @POST("{url}")
    Observable<JSONObject> postResult(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    /**
     * Form post whose fields come from the map, used for POST_MAP.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<JSONObject> postResult(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    /**
     * Query names and values are percent-encoded, so "&", "=", "+" and spaces reach the server as given.
     */
    @GET("{url}")
    Observable<JSONObject> getJSONResult(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

}
