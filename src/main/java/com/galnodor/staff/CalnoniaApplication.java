/*
 * In the main app process, onCreate sets up a thread pool, the region, MMKV storage, ARouter, the
 * database, the load-status views and a Umeng pre-init. The heavier SDK setup in delayInit runs
 * only once the stored privacy flag is true. In a process whose name contains "unimp", onCreate
 * skips all of that and just registers two Weex modules and initialises MMKV. delayInit registers
 * the lifecycle callbacks. These count started activities to detect the app coming to the
 * foreground, and then call refreshAuthToken. A failed refresh is retried through retryHandler,
 * and the shared retryCount limits how many retries are made.
 */
package com.galnodor.staff;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.brirador.rcwz.global.WZSDK;
import com.norbelia.rx_base.CalnoniaRxSdkListener;
import com.zallato.parkcontrol.utils.HostEntity;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.share.ShareUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.core.util.DataUtils;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.CommonHttpConfig;
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreLogModule;
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreModule;
import com.galnodor.sacunimpcore.util.SACUnimpHelp;
import com.galnodor.staff.channel.OcrChannel;
import com.galnodor.staff.push.AliPushUtils;
import com.taobao.sophix.SophixManager;
import com.taobao.weex.WXSDKEngine;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.XLinkAuthService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;
import com.aldevia.device_manage.DeviceManagerConfig;

import app.config.AppConfig;
import app.dao.DatabaseManager;
import app.payment.api.PaymentCallbackStub;

import androidx.multidex.MultiDex;

import app.util.LocationCache;
import app.util.LogUtils2;
import app.util.StringUtils2;
import app.util.UserInfoUtils;

import io.dcloud.common.util.RuningAcitvityUtil;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loadstatus.EmptyLoadStatus;
import loadstatus.ErrorLoadStatus;
import loadstatus.SuccessLoadStatus;

import analytics.ConfigUtils;
import analytics.RequestConfig;
import analytics.RequestSender;

import app.widget.VisibilityWidget;

import loadservice.LoadServiceProvider;

import payment.PaymentRegistrar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger2;

public class CalnoniaApplication extends BaseApplication {
    /**
     * Attempt number of the current token refresh: the foreground path resets it to 1, and
     * retryHandler raises it before each retry. onFailure retries only while it is at most 2, so
     * the first call plus two retries make three attempts before it stops (1 fails, 2 fails, 3
     * fails and 3 > 2).
     */
    private int retryCount = 1;
    private int unusedCounter = 0;//计数器默认为0
    private final String appId = AppConfig.tenantType;
    private final String appSecret = AppConfig.snsBaseUrl;

    /**
     * Starts at construction time and is moved forward only when a foreground refresh is started,
     * so the timeout is measured from the last refresh, not from when the app went to the
     * background.
     */
    private long lastActiveTime = System.currentTimeMillis();
    /**
     * Computed in int arithmetic: 3 * 60 * 60 * 1000 = 10,800,000, which fits without overflow.
     */
    private long sessionTimeout = 3 * 60 * 60 * 1000; // 3小时（单位：毫秒）
    /**
     * onCreate sets this to true, so the first time the app reaches the foreground it refreshes no
     * matter how much time has passed.
     */
    private boolean pendingRefresh = false; // 是否标记下次前台刷新
    /**
     * Created only in the main-process branch of onCreate. The no-argument Handler binds to the
     * looper of the thread that creates it, and each message raises retryCount and then calls
     * refreshAuthToken again.
     */
    private Handler retryHandler;
    /**
     * Stays null until onCreate has run, so getContext returns null before then.
     */
    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is in place before any other
        // initialisation.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return appContext;
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        pendingRefresh = true; // 启动时标记拉取

        // The process name, read through RuningAcitvityUtil, decides the branch: unimp
        // mini-program processes get only the Weex module registration and MMKV below.
        if (!RuningAcitvityUtil.getAppName(getBaseContext()).contains("unimp")) {
            cpuCount = Runtime.getRuntime().availableProcessors();
            // Pool size is one less than the core count, capped at 4 and never below 2: 8 cores
            // give min(7,4)=4, and 2 cores give min(1,4)=1, which is raised to 2.
            int maxPoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
            executorService = Executors.newFixedThreadPool(maxPoolSize);

            LocationCache.INSTANCE.setRegion("prod");
            setupStrictMode();

            PaymentRegistrar.register(this, new PaymentCallbackStub());
            MMKV.initialize(this);
            // 初始化阿里路由
            initRouter();
            DatabaseManager.getInstance().init();

            LoadServiceProvider.getInstance()
                    .addStatus(new SuccessLoadStatus())
                    .addStatus(new ErrorLoadStatus())
                    .addStatus(new EmptyLoadStatus())
                    .setRootWidget(VisibilityWidget.class)
                    .commit();

            UMConfigure.preInit(appContext, AppConfig.pushAppId,
                    "Umeng");

            // Without the stored privacy consent, delayInit is not called here, so analytics,
            // push, hot-fix and the foreground token refresh are all left unset.
            if (CacheUtils.getPreferences("is_privacy_agreed", false)) {
                delayInit();
            }

            retryHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // retryCount is raised before the call so that onFailure of this attempt
                    // compares the new count against the limit.
                    retryCount++;
                    refreshAuthToken();
                }
            };
        } else {
            try {
                // registerModule returns a Boolean for each module, and both results are only
                // logged.
                Boolean result = WXSDKEngine.registerModule("SACUnimpLogModule", SACUnimpCoreLogModule.class);
                Boolean result2 = WXSDKEngine.registerModule("SACUnimpApiModule", SACUnimpCoreModule.class);
                Log.d("SACUnimpApiModuleTest:", result2 + ",,," + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The unimp process still needs MMKV, but it returns early before any main-process
            // setup.
            MMKV.initialize(this);
            return;
        }

    }

    //加载UniApp
    private void initUniApp() {
        // Holds the pid as text, and that is what gets logged.
        String processName = Process.myPid() + "";
        Log.d("UniAppProcessMain:", processName);
        SACUnimpHelp.Companion.getInstance().init(this, false);
    }

    /**
     * 重写 getResources() 方法, 让 app 字体大小不受系统字体大小影响
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // updateConfiguration changes the shared Resources in place, so once the scale is 1 later
        // calls skip the update. For example, a system scale of 1.3 is forced to 1 on the first
        // call only.
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Registered only in delayInit, so the foreground detection below works only after that has
     * run.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks
            = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counts activities that are started but not yet stopped. A change from 0 to 1 means
            // the app has come to the foreground.
            startedActivityCount++;
            LogUtils2.e("activity总数：onActivityStarted " + startedActivityCount);
            if (startedActivityCount == 1) { // 第一个 Activity 可见，App 进入前台
                long currentTime = System.currentTimeMillis();
                // If the app left at 10:00 and returns at 14:00, 4 h is more than 3 h, so it
                // refreshes. If it returns after 1 h with no pending flag, nothing is sent.
                if (pendingRefresh || (currentTime - lastActiveTime) > sessionTimeout) {
                    // Gives each foreground refresh a full retry budget again, whatever earlier
                    // attempts used.
                    retryCount = 1;
                    refreshAuthToken(); // 刷新 Token
                    // Set when the request is sent, not when it succeeds, so a failed refresh does
                    // not trigger another one on the next foreground within the timeout.
                    lastActiveTime = currentTime;
                    pendingRefresh = false; // 重置标记
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // can do some business here while Activity resumed
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // can do some business here while Activity paused
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Balances the increment in onActivityStarted, so the count reaches 0 when the last
            // visible activity stops.
            startedActivityCount--;
            LogUtils2.e("activity总数：onActivityStopped " + startedActivityCount);
            if (startedActivityCount == 0) { // 最后一个 Activity 不可见，App 进入后台
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    private int startedActivityCount = 0;

    @Override
    protected void initHttpService() {
        // Requests go to the v2 IoT URL, and the mock URL is the older IoT URL. Read and write
        // timeouts are both 60, in whatever unit CommonHttpConfig uses.
        CommonHttpConfig config = new CommonHttpConfig(this);
        config.setDebug(false);
        config.setBaseURL(AppConfig.iotApiV2Url);
        config.setMockURL(AppConfig.iotApiUrl);

        config.setReadTimeout(60);
        config.setWriteTimeout(60);

        ApiHelper.init(config);
        // 初始化 DataUtils
        DataUtils.init(this);
    }

    /**
     * 延时初始化
     */
    public void delayInit() {
        Log.d("CalnoniaApplication", "delayInit");
        // OCR setup runs on its own thread so that it does not hold up the rest of delayInit, and
        // initOpenCV logs any failure.
        new Thread(() -> {
            initOpenCV();
        }).start();

        // The hosts come first: the smart-community listeners build their clients on them.
        initHostsAndXLink();

        initSmartCommunity();

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 是否打开日志
        Logger2.setDebug(false);
        // 生命周期的Observer在屏幕熄灭或者锁屏时不会断开
        LiveEventBus.config().autoClear(false).lifecycleObserverAlwaysActive(true);

        // Completes the Umeng setup that onCreate only pre-initialised, now that consent is known.
        UMConfigure.init(appContext, AppConfig.pushAppId,
                "Umeng", UMConfigure.DEVICE_TYPE_PHONE, AppConfig.mapKey);
        ShareUtils.getInstance().initShare(appContext);

        WZSDK.init(this, AppConfig.clientType);
        // 初始化异步任务
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Push setup runs on a one-off single thread. shutdown lets the queued task finish and
        // then lets the thread end.
        executor.execute(CalnoniaApplication.this::initAliPush);
        executor.shutdown();
        initSdkConfig();
        registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        // 初始化热修复
        SophixManager.getInstance().queryAndLoadNewPatch();

        //unimp初始化
        initUniApp();

    }


    private void initHostsAndXLink() {

        // The hosts must be set before XLinkApiManager and the device manager are initialised.
        HostEntity.getInstance().setHosts(AppConfig.iotApiV2Url);

        XLinkApiManager.getInstance().init(this, UserManager.getInstance());
        DeviceManagerConfig.init(this, AppConfig.appType);
    }

    private void initSdkConfig() {
        // The tenant type and the SNS base URL feed the analytics request config that
        // RequestSender.init receives at the end of this method.
        RequestConfig config = new RequestConfig(AppConfig.tenantType, AppConfig.snsBaseUrl);
        config.setCookieStore(ConfigUtils.resolveUrl(AppConfig.snsBaseUrl, null));
        config.setEncrypt(true);
        config.setLogEnabled(false);
        config.setGzip(true);
        RequestSender.setDebugMode(true);
        config.setAutoLogin(true);

        // A logged-in user is identified by the user's phone. Otherwise the account is used.
        // Values that are empty or bracket-only leave the user id unset.
        if (UserInfoUtils.isLoggedIn()) {
            if (!StringUtils2.isEmptyOrBrackets(UserInfoUtils.getUserPhone())) {
                config.setUserId(UserInfoUtils.getUserPhone());
            }
        } else {
            if (!StringUtils2.isEmptyOrBrackets(UserInfoUtils.getUserAccount())) {
                config.setUserId(UserInfoUtils.getUserAccount());
            }
        }

        // Runs last so that the chosen user id is part of the config.
        RequestSender.init(this, config);
    }

    ExecutorService executorService;
    int cpuCount;

    private void initSmartCommunity() {

        // The context must be set before the module starts and its listener builds on UserManager.
        UserManager.getInstance().setContext(this);
        CalnoniaSmartCommunityModule.getInstance().addSmartCommunityListener(new CalnoniaRxSdkListener());
        // 初始化模块
        CalnoniaSmartCommunityModule.getInstance().onStart(this);
    }

    /**
     * 初始化ARouter
     */
    private void initRouter() {
        //打开日志
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
    }


    @SuppressLint("ObsoleteSdkInt")
    private void setupStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 是否是主进程
     */
    private boolean isMainProcess(Context context) {
        // Finds the running process with this pid and compares its name with the package name,
        // which is the name of the main process. If the ActivityManager is null or no process
        // matches, the name stays "" and the result is false.
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        String mainProcessName = "";
        if (am != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    mainProcessName = appProcess.processName;
                    break;
                }
            }
        }
        return context.getPackageName().equals(mainProcessName);
    }

    /**
     * 初始化摄像头识别
     */
    private static void initOpenCV() {
        try {
            // Any exception here is caught and logged, so a failed OCR setup does not stop the
            // thread or the app.
            OcrChannel.initOcrSync();
        } catch (Exception e) {
            Log.e("CalnoniaApplication", "OpenCV init failed", e);
            // 记录错误但不影响应用其他部分
        }
    }

    /**
     * 推送初始化
     */
    private void initAliPush() {
        // Push is set up only in the main process, so other processes that run this Application
        // skip it.
        if (isMainProcess(this)) {
            AliPushUtils.initPush(this);
        }
    }

    /**
     * OPENAPI 更新TOKEN
     */
    private void refreshAuthToken() {
        Log.d("CalnoniaApplication", "smartCommunityAuth");
        final XLinkAuthService.Builder.AuthProvider provider = UserManager.getInstance();
        String refreshToken = provider.getRefreshToken();
        // Without a refresh token, no request is made and no retry is scheduled.
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        } else {
            XLinkAuthService.RefreshTokenRequest body = new XLinkAuthService.RefreshTokenRequest();
            body.refresh_token = provider.getRefreshToken();
            // An empty mid selects the personal refresh endpoint, and otherwise the corporate one
            // is used. Both send the current access token along with the refresh token.
            Call<XLinkAuthService.RefreshTokenResponse> call = TextUtils.isEmpty(provider.getMid()) ? XLinkApiManager.getInstance().getAuthService().requestRefreshToken(provider.getAccessToken(), body) : XLinkApiManager.getInstance().getAuthService().requestCorpRefreshToken(provider.getAccessToken(), body);
            call.enqueue(new Callback<XLinkAuthService.RefreshTokenResponse>() {
                @Override
                public void onResponse(Call<XLinkAuthService.RefreshTokenResponse> call, Response<XLinkAuthService.RefreshTokenResponse> response) {
                    Log.d("RequestInterceptor", "auth success." + response.toString());
                    // Only a 2xx reply stores the new tokens. A non-2xx reply is neither stored
                    // nor retried, because only onFailure schedules a retry.
                    if (response.isSuccessful()) {
                        Log.d("RequestInterceptor", "auth success. token refreshed");
                        provider.setAccessToken(response.body().access_token);
                        provider.setRefreshToken(response.body().refresh_token);
                        provider.setTokenExpiredTime(response.body().expire_in);
                        LocationCache.INSTANCE.setPermissionGranted(true);
                        // Tells listeners on this channel that the token is fresh, so they can
                        // request the pending work-order count again.
                        LiveEventBus.get("getWorkOrderTaskInfo").post("前后台切换token刷新完请求工单待处理数");
                    }
                }

                @Override
                public void onFailure(Call<XLinkAuthService.RefreshTokenResponse> call, Throwable t) {
                    Log.d("RequestInterceptor", "auth onFailure." + t.toString());
                    if (retryCount <= 2) {
                        // Each retry is delayed by 5 s and goes through retryHandler, which raises
                        // retryCount first.
                        retryHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }
            });
        }
    }

}
