/*
 * Holds one lazily created Retrofit/OkHttp setup that builds the TaskApi interface used by
 * TaskRequests. Its constructor creates a single OkHttpClient.Builder with a 50 MiB disk cache, a
 * cache-header interceptor, a header interceptor, a LogInterceptor and 60-second timeouts, then
 * binds TaskApi to baseUrl. initRetrofit rebuilds Retrofit from that same builder with another
 * base URL and replaces the shared api, so every later getApi caller uses the new URL. execute
 * subscribes an Observable on the io scheduler and delivers results on the Android main thread.
 */
package app.api;

import android.text.TextUtils;

import com.galnodor.base.architecture.network.intercepor.logging.LogInterceptor;
import com.galnodor.common.oldarch.net.NetConfigHelper;
import com.galnodor.core.BaseApplication;
import com.zallato.parkcontrol.manager.UserManager;

import app.event.ApiUrls;

import app.util.LocationCache;
import app.util.LogUtils2;
import app.util.NetworkUtils2;
import app.util.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * This value is read only in the constructor, which runs once. Changing it after the first
     * getInstance has no effect; initRetrofit is the way to switch URLs.
     */
    public static String baseUrl = ApiUrls.staffAuthUrl;
    private  Retrofit retrofit;
    /**
     * This TaskApi is shared by every caller of getApi, and each initRetrofit call replaces it.
     */
    private TaskApi api;
    private OkHttpClient.Builder clientBuilder;
    public String TAG = "RetrofitFactory";
    /**
     * Stays 0 in the shown code, so retry(0) never resubscribes and the first error goes straight
     * to the observer.
     */
    private int retryCount = 0;

    /**
     * The holder class is initialized on the first getInstance call. The JVM's class
     * initialization makes that construction run once, even when several threads call at the same
     * time.
     */
    private static class InstanceHolder{
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Calls clientBuilder.build() again, so the new OkHttpClient keeps the same cache,
     * interceptors and timeouts. Only the base URL changes.
     */
    public void initRetrofit(String url) {
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
        this.api = retrofit.create(TaskApi.class);

    }
    public TaskApi getApi() {
        return api;
    }
    /**
     * subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread) delivers
     * onNext, onError and onComplete there. The observer is therefore able to touch views.
     */
    public <T> void execute(Observable<T> observable, DisposableObserver<T> observer) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .retry(retryCount)
                .subscribe(observer);//订阅
    }
    /**
     * Uses BaseApplication.getInstance() for the cache directory, so the application must already
     * exist when getInstance is first called.
     */
    private RetrofitClient(){
       clientBuilder =  new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        File cacheFile = new File(BaseApplication.getInstance().getExternalCacheDir(), "com.example.staff");
        // 1024 * 1024 * 50 = 52,428,800 bytes, which is 50 MiB of disk cache under the external
        // cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // FORCE_CACHE makes OkHttp answer only from the cache. When no cached entry
                // exists, OkHttp returns a 504 instead of going to the network.
                if (!NetworkUtils2.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                // Connectivity is checked again after the call returns. The rewritten
                // Cache-Control header then decides how OkHttp's cache treats the stored response.
                if (!NetworkUtils2.isNetworkConnected()) {
                    int maxAge = 0;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("com.example.staff")
                            .build();
                } else {
                    // 28 days
                    int maxStale = 60 * 60 * 24 * 28;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("com.example.staff")
                            .build();
                }
                return response;
            }
        };
        // Interceptors run in the order they are added. The cache interceptor's proceed therefore
        // passes through the header interceptor and then LogInterceptor before reaching the
        // network.
        clientBuilder.cache(cache).addInterceptor(cacheInterceptor);

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // addHeader appends rather than replaces, and method(...) keeps the original verb
                // and body. The Stage value is derived from the cached region, and Access-Token
                // comes from UserManager.
                Request.Builder builder = originalRequest.newBuilder()
                        .addHeader("Accept", "*/*")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("Group", "STAFF-ORDER-GROUP")
                        .addHeader("Stage", NetConfigHelper.Companion.getStage(LocationCache.INSTANCE.getRegion()))
                        .addHeader("Access-Token", UserManager.getInstance().getAccessToken())
                        .method(originalRequest.method(), originalRequest.body());
                // TextUtils.isEmpty treats null and "" alike. The currentUserId header is
                // therefore only added when a town value is cached.
                if (!TextUtils.isEmpty(LocationCache.INSTANCE.getTown())) {
                    builder.addHeader("currentUserId", LocationCache.INSTANCE.getTown());
                }
                // Unlike currentUserId, the token header is added to every request, with whatever
                // UserInfoUtils returns.
                builder.addHeader("token", UserInfoUtils.getToken());

                Request request = builder.build();
                return chain.proceed(request);
            }
        };
        clientBuilder.addInterceptor(headerInterceptor);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                LogUtils2.log( message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after the header interceptor, so LogInterceptor sees the request with all the
        // added headers.
        clientBuilder.addInterceptor(new LogInterceptor());

        clientBuilder.connectTimeout(60,timeUnit);
        clientBuilder.readTimeout(60,timeUnit);
        clientBuilder.writeTimeout(60,timeUnit);
        // Lets OkHttp silently retry connection-level failures. This is separate from the RxJava
        // retry in execute.
        clientBuilder.retryOnConnectionFailure(true);
        // The first binding uses baseUrl, which comes from ApiUrls.staffAuthUrl. It stays in place
        // until initRetrofit is called.
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        this.api = retrofit.create(TaskApi.class);
    }
}
