/*
 * Builds one Retrofit on first use and hands it out through getInstance().getRetrofit(). Its
 * OkHttp client has 30-second connect and read timeouts and runs the two interceptors. Gson
 * converts bodies, and calls can return RxJava 2 types.
 */
package com.brirador.rcwz.http;

import com.brirador.rcwz.global.Config;
import com.brirador.rcwz.http.interceptor.EncryptionAndDecryptionInterceptor;
import com.brirador.rcwz.http.interceptor.ReqResWrapperInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the part, on Config's base address. A request is wrapped first and then
 * encrypted; the answer is decrypted first and then unwrapped.
 */
public class RetrofitHelper {

    /**
     * This is volatile so that a thread seeing a non-null instance also sees its fully built
     * Retrofit, which the unlocked first check in getInstance relies on.
     */
    private static volatile RetrofitHelper mInstance;
    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        // Keep the two interceptors in this order: OkHttp runs them in the order added on the way
        // out and in reverse on the way back.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ReqResWrapperInterceptor())
                .addInterceptor(new EncryptionAndDecryptionInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from building two clients.
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                }
            }
        }
        return mInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
