package com.zallato.parkcontrol.http.api;

import com.zallato.parkcontrol.utils.HostEntity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * GuiXin auth service, created and held by XLinkApiManager. Its base URL is the configured
 * platform host (HostEntity).
 */
public interface GuiXinAuthService {

    class Builder {

        /**
         * 创建Retrofit实例
         * @param logEnable 是否开启日志
         * @return Retrofit实例
         */
        public static Retrofit createRetrofit(boolean logEnable) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HostEntity.getInstance().getHost())
                    .addConverterFactory(GsonConverterFactory.create());
            // OkHttpClient
            if (logEnable) {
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
