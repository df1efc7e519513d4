/*
 * Builds and caches one Retrofit client per base URL. A caller takes a channel from getInstance,
 * builds an Observable from getRetrofitService, then passes it to sendMessage or sendArrayMessage
 * with a cmd. A failure is only logged, so ReceiveMsgManager hears nothing for that cmd. The URL
 * is read from GmConstant.SERVER_TEST_URL on each getInstance call, so it must be set before the
 * first one.
 */
package ai.galbevel.aidoorsdk.network.net;

import ai.galbevel.aidoorsdk.base.GmConstant;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.impl.RetrofitService;
import ai.galbevel.aidoorsdk.network.manager.ReceiveMsgManager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK's connection to the door service (GmConstant.SERVER_TEST_URL, set by EnvConfig). Each
 * request is sent on one request thread, in the order the requests were made, and its reply is
 * handed to ReceiveMsgManager on the main thread under the cmd it was sent with.
 */
public class HttpChannel {
    private static final String TAG = "HttpChannel";
    /**
     * Keyed by the full base URL, so a module path or a changed server gets a separate channel;
     * access is guarded by channel's lock.
     */
    private static final Map<String, HttpChannel> CHANNELS = new HashMap<>();
    /**
     * One thread shared by every channel, so a slow reply holds back every later request of the
     * SDK.
     */
    private static final Scheduler REQUESTS = Schedulers.from(Executors.newSingleThreadExecutor());

    private final RetrofitService retrofitService;

    private HttpChannel(String baseUrl) {
        // A 15-second connect limit and a 15-second read limit; a timeout reaches the error
        // handler of sendMessage as an exception.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofitService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static HttpChannel getInstance() {
        return channel(GmConstant.SERVER_TEST_URL);
    }

    /**
     * The channel of one module of the service: its requests go below the module's path.
     */
    public static HttpChannel getInstance(String modulename) {
        // Retrofit needs a base URL ending in a slash, hence the one added after the module name;
        // for example, module door gives SERVER_TEST_URL + "door/".
        return channel(GmConstant.SERVER_TEST_URL + modulename + "/");
    }

    private static synchronized HttpChannel channel(String baseUrl) {
        HttpChannel channel = CHANNELS.get(baseUrl);
        if (channel == null) {
            channel = new HttpChannel(baseUrl);
            CHANNELS.put(baseUrl, channel);
        }
        return channel;
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    public void sendMessage(Observable<? extends BaseBean> observable, final String cmd) {
        observable.subscribeOn(REQUESTS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ReceiveMsgManager.getInstance().dispatchMessage(bean, cmd),
                        e -> Log.e(TAG, cmd + " failed: " + e));
    }

    public void sendArrayMessage(Observable<BaseArrayBean> observable, final String cmd) {
        observable.subscribeOn(REQUESTS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> ReceiveMsgManager.getInstance().dispatchMessage(bean, cmd),
                        e -> Log.e(TAG, cmd + " failed: " + e));
    }
}
