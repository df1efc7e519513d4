/*
 * Builds one Retrofit instance per subclass on top of an OkHttp client. Its interceptors run in
 * the order they are added: the subclass header interceptor, ChangeBaseUrlInterceptor, body
 * logging, HeaderInterceptor2, and then an access-token step that can resend the request once.
 * Subclasses supply the header interceptor and the base URL. Services come from create, and their
 * calls go through toSubscribe, which does the work on the io scheduler and delivers results on
 * the Android main thread.
 */
package com.aldevia.device_manage.network.netutils;

import android.text.TextUtils;
import android.util.Log;

import app.api.HeaderInterceptor2;

import com.galnodor.common.oldarch.network.interceptor.SaasAccessTokenInterceptor;
import com.zallato.parkcontrol.http.api.XLinkAuthService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.utils.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：Retrofit基类
 */
public abstract class AbsRetrofitFactory {


    public static final String CACHE_NAME = "com.aldevia.device_manage";
    public String TAG = "RetrofitFactory";

    /**
     * Built once in the constructor and shared by every service that create returns.
     */
    private Retrofit retrofit;

    //重试次数
    private int RETRY_COUNT = 0;

    private OkHttpClient.Builder okHttpBuilder;
    private static final int DEFAULT_CONNECT_TIMEOUT = 60;
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;


    /**
     * The token interceptor replaces this field with whatever invoke returns, so it is read and
     * written there only while holding the lock on this factory.
     */
    private SaasAccessTokenInterceptor mAccessTokenInterceptor;


    public AbsRetrofitFactory() {
        okHttpBuilder = new OkHttpClient.Builder();
        mAccessTokenInterceptor = new SaasAccessTokenInterceptor(UserManager.getInstance());

        // The constructor calls getHeaderInterceptor and getBaseUrl, which are abstract, so they
        // run before a subclass's own field initializers and constructor body; implementations
        // must not depend on those fields.
        okHttpBuilder.addInterceptor(getHeaderInterceptor());
        okHttpBuilder.addInterceptor(new ChangeBaseUrlInterceptor());
        //打印日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("======task======", "\n");
                Log.d("======task===message==", message);
                Log.d("======task======", "\n");
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging is added before the token step, so the logged request lacks the Access-Token
        // header that step sets later. By this point ChangeBaseUrlInterceptor has already removed
        // any url_type header.
        okHttpBuilder.addInterceptor(interceptor);
        okHttpBuilder.addInterceptor(new HeaderInterceptor2());

        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                XLinkAuthService.Builder.AuthProvider provider = UserManager.getInstance();
                // The provider is read again from UserManager on every request and handed to the
                // shared interceptor, so that interceptor holds the instance current at this call.
                mAccessTokenInterceptor.mProvider = provider;
                //得到原始的请求对象
                Request originalRequest = chain.request();
                String accessToken = provider.getAccessToken();
                HttpUrl httpUrl = originalRequest.url();
                List<String> segments = httpUrl.encodedPathSegments();


                // A request whose reduced path contains v2/auth/operation gets an empty
                // Access-Token header instead of the stored token. For example,
                // /api/staff-app/v2/auth/operation/login reduces to v2/auth/operation/login, which
                // matches.
                if (getPath(segments).contains("v2/auth/operation")) {
                    accessToken = "";
                }

                Request compressedRequest = originalRequest.newBuilder()
                        .header("Access-Token", accessToken)
                        .build();
                Response response = chain.proceed(compressedRequest);
                Request retryRequest = null;
                // invoke, isIntercepted and getNewRequest all use the one shared field, so
                // concurrent requests are serialized here to keep those three calls paired for a
                // single response.
                synchronized (AbsRetrofitFactory.this) {
                    mAccessTokenInterceptor = mAccessTokenInterceptor.invoke(originalRequest, response.newBuilder().build());
                    if (mAccessTokenInterceptor.isIntercepted()) {
                        retryRequest = mAccessTokenInterceptor.getNewRequest();
                    }
                }
                if (retryRequest != null) {
                    // The first response is closed before proceeding again so that its body and
                    // connection are released. This interceptor resends at most once per call.
                    response.close();
                    return chain.proceed(retryRequest);
                }
                return response;
            }
        });


        //超时时间设置，默认60秒
        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);      //设置连接超时
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);            //设置读取超时
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);          //设置写入超时

        //错误重连
        okHttpBuilder.retryOnConnectionFailure(true);


        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getInstance().getGson()))//增加返回值为Gson的支持(以实体类返回)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//增加返回值为Observable<T>的支持
                .baseUrl(getBaseUrl())
                .build();
    }


    /**
     * Joins with slashes the encoded segments that follow the first segment starting with staff-,
     * skipping any later staff- segments. If no segment follows one, or there is none, it joins
     * all segments. For example, [api, staff-x, v2, auth] gives v2/auth, and [v2, auth] also gives
     * v2/auth.
     */
    private String getPath(List<String> segments) {
        StringBuffer stringBuffer = new StringBuffer();
        boolean flag = false;
        for (int i = 0; i < segments.size(); i++) {
            String s = segments.get(i);
            if (s.startsWith("staff-")) {
                flag = true;
            } else if (flag == true) {
                stringBuffer.append(s);
                if (i != segments.size() - 1) {
                    stringBuffer.append("/");
                }
            }
        }
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            for (int i = 0; i < segments.size(); i++) {
                String s = segments.get(i);
                stringBuffer.append(s);
                if (i != segments.size() - 1) {
                    stringBuffer.append("/");
                }
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 方法描述：创建具体的Service
     *
     * @param tClass T
     */
    public <T> T create(Class<T> tClass) {
        // Each call returns a new Retrofit proxy backed by the same client, so every service
        // shares the interceptor chain built above.
        return retrofit.create(tClass);
    }

    /**
     * 方法描述：返回配置好的Retrofit的实例对象
     *
     * @return: Retrofit
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 方法描述：每个子类自己实现不同的拦截器
     *
     * @return: Interceptor
     */
    protected abstract Interceptor getHeaderInterceptor();

    /**
     * 方法描述：设置baseUrl，子类自己实现
     *
     * @return: String
     */
    protected abstract String getBaseUrl();

    /**
     * 方法描述：将observable和 观察者（观察者）绑定起来
     *
     * @param observable observable
     * @param observer   observer
     */
    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // With RETRY_COUNT at 0, retry does not resubscribe, so the first error goes straight to
        // the observer's onError.
        observable.subscribeOn(Schedulers.io())   //被观察者在io线程
                .unsubscribeOn(Schedulers.io())   //取消订阅时在io线程
                .observeOn(AndroidSchedulers.mainThread())  //观察者在主线程
                .retry(RETRY_COUNT) //失败重试次数
                .subscribe(observer);
    }

}
