/*
 * Declares the token endpoint and builds its Retrofit client. requestAuthorizeUserObservable posts
 * an AuthorizeUserRequest as JSON to HOST and emits the parsed AuthorizeUserResponse through an
 * RxJava 1 Observable.
 */
package com.zallato.parkcontrol.http.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ZhenXinAuthService {
    String HOST = "http://api-test.example";
    @Headers("Content-Type: application/json")
    @POST("/v2/wy/token")
    Observable<AuthorizeUserResponse> requestAuthorizeUserObservable(@Body AuthorizeUserRequest authorizeUserRequest);

    /**
     * The snake_case field names are the JSON keys as they stand. source is a primitive int, so it
     * is always sent, as 0 if unset.
     */
    class AuthorizeUserRequest {
         public String corp_id;
         public String open_id;
         public String access_token;
         public int  source;
    }

    /**
     * Keys missing from the reply leave the strings null and expire_in at 0.
     */
    class AuthorizeUserResponse {
         public String access_token;
         public String refresh_token;
         public int expire_in;
         public String corp_id;
         public String member_id;
    }

    class Builder {

        /**
         * 创建Retrofit实例
         * @param logEnable 是否开启日志
         * @return Retrofit实例
         */
        public static Retrofit createRetrofit(boolean logEnable) {
            // Unlike ZhenXinApiService.Builder, this uses the HOST constant and a default Gson,
            // and it adds no Access-Token header.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HOST)
                    .addConverterFactory(GsonConverterFactory.create());
            // OkHttpClient
            if (logEnable) {
                // When logEnable is false no client is set, and Retrofit falls back to its own
                // default OkHttpClient.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor);
                builder.client(okHttpClientBuilder.build());
            }

            return builder.build();
        }
    }
}
