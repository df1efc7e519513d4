/*
 * Two Retrofit POST endpoints swap a refresh token for a new token pair, one for ordinary users
 * and one for corporate members. Both send the current access token in the Access-Token header and
 * a JSON RefreshTokenRequest body, and Gson reads the reply into a RefreshTokenResponse.
 * Builder.createRetrofit assembles the Retrofit that serves these calls. AuthProvider is the
 * contract through which callers supply the account and credentials, store the refreshed tokens
 * and expiry, and learn that sign-in is needed again.
 */
package com.zallato.parkcontrol.http.api;

import com.zallato.parkcontrol.utils.HostEntity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 平台授权接口：用 refresh_token 换取新的 access_token。
 * Served by the configured platform host (HostEntity), like XLinkApiService.
 */
public interface XLinkAuthService {

    /**
     * 刷新用户 token
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/token/refresh")
    Call<RefreshTokenResponse> requestRefreshToken(@Header("Access-Token") String accessToken, @Body RefreshTokenRequest request);

    /**
     * 刷新企业成员 token
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/corp/token/refresh")
    Call<RefreshTokenResponse> requestCorpRefreshToken(@Header("Access-Token") String accessToken, @Body RefreshTokenRequest request);

    /**
     * Gson serialises by field name, so refresh_token becomes the JSON key as written.
     */
    class RefreshTokenRequest {
        public String refresh_token;
    }

    class RefreshTokenResponse {
        public String access_token;
        public String refresh_token;
        /**
         * Stays 0 when the reply omits the key.
         */
        public int expire_in;
    }

    /**
     * The base URL is read from HostEntity each time createRetrofit runs, so a host change reaches
     * only instances built after it.
     */
    class Builder {

        /**
         * 创建Retrofit实例
         * @param logEnable 是否开启日志
         * @return Retrofit实例
         */
        public static Retrofit createRetrofit(boolean logEnable) {
            // Retrofit rejects a base URL that does not end in '/'. Because both endpoint paths
            // start with '/', they resolve against the host root and drop any path the base URL
            // carries.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HostEntity.getInstance().getHost())
                    .addConverterFactory(GsonConverterFactory.create());
            // OkHttpClient
            if (logEnable) {
                // BODY level logs the full headers and bodies of every request and response.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor);
                // Without logging no client is set, and Retrofit then creates its own default
                // OkHttpClient.
                builder.client(okHttpClientBuilder.build());
            }

            return builder.build();
        }

        /**
         * Token 提供者：保存并提供访问平台所需的账号与 token。
         */
        public interface AuthProvider {
            String getAccessToken();

            String getRefreshToken();

            String getAccount();

            String getPassword();

            int getAppId();

            String getCorpId();

            String getFeedbackServiceId();

            void setAccessToken(String accessToken);

            void setRefreshToken(String refreshToken);

            void setTokenExpiredTime(int expiredTime);

            /**
             * Judges the token passed in, which need not be the one getAccessToken currently
             * returns.
             */
            boolean isAccessTokenExpired(String accessToken);

            /**
             * token 失效且无法刷新时回调，需要重新授权
             */
            void onNeedAuth();

            /**
             * 企业成员 id；非企业成员登录时为空，刷新 token 时据此选择接口
             */
            default String getMid() {
                // Implementations for corporate logins override this to return their member id.
                return "";
            }
        }
    }
}
