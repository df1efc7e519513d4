/*
 * Splash screen that waits two seconds, then either sends the user to login or, for a user already
 * marked as logged in, signs in to the smart community module and opens MainActivity. onCreate
 * reads an optional "skipdata" bundle into activityName and payload and schedules splashTask on
 * the splash image. The task runs checkLoginAndProceed. For a logged-in user,
 * authenticateSmartCommunity stores the returned tokens in both UserManager singletons and starts
 * the car-park API client. goToMain then forwards the saved extras. Both the success and error
 * callbacks end in goToMain, so a failed sign-in still reaches the main screen.
 */
package com.galnodor.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.galnodor.staff.base.activity.BaseActivity;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.login.LoginActivity;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;

import util.AppInitializer;
import app.util.UserInfoUtils;
import util.LoginPrefStore;
import util.StringChecks;

@NBSInstrumented
public class RootActivity extends BaseActivity {

    private ImageView splashImage;
    private String activityName;
    private String payload;
    private Runnable splashTask;
    /**
     * Adds each extra only when it is non-empty, so MainActivity sees no key rather than an empty
     * value. finish() takes the splash off the back stack, so Back from MainActivity does not
     * return here.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!StringChecks.isEmpty(activityName)) {
            intent.putExtra("activity", activityName);
        }
        if (!StringChecks.isEmpty(payload)) {
            intent.putExtra("payload", payload);
        }
        startActivity(intent);
        finish();
    }
    private void checkLoginAndProceed() {
        // Only the exact stored value "1" counts as logged in. Any other value runs
        // AppInitializer.init and opens LoginActivity.
        String str = LoginPrefStore.getString("login_status");
        Boolean isLogin = str.equals("1") ? true : false;
        if (!isLogin) {
            AppInitializer.init(CalnoniaApplication.instance);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            authenticateSmartCommunity(getApplicationContext());
        }
    }
    private void authenticateSmartCommunity(Context ctx) {
        // Re-reads the flag instead of trusting the caller. If the flag is not "1", it returns
        // without navigating and the splash stays open.
        String str = LoginPrefStore.getString("login_status");
        Boolean isLogin = str.equals("1") ? true : false;
        Log.e("jdoe","登录状态: " +isLogin);
        if (!isLogin){
            return;
        }
        // The stored user name is lowercased here and again for both setAccount calls, so the same
        // account string reaches the auth request and both managers.
        CalnoniaSmartCommunityModule.getInstance().smartCommunityAuthWithUserName(ctx, UserInfoUtils.getUserName().toLowerCase(), UserInfoUtils.getPassword(),new CalnoniaSmartCommunityModule.SmartCommunityAuthWithUserNameListener() {
            @Override
            public void onError(String error,int code) {
                Log.e("jdoe","jdoe smartCommunityAuthWithUserName  onError");
                // An auth error still enters the main screen; only the token-dependent setup below
                // is skipped.
                goToMain();
            }

            @Override
            public void onSuccess(ZhenXinAuthService.AuthorizeUserResponse result) {
                Log.e("jdoe","jdoe smartCommunityAuthWithUserName  onSuccess :"+result.toString());
                com.aldevia.demo_saas.manager.UserManager.getInstance().setAccessToken(result.access_token);
                com.aldevia.demo_saas.manager.UserManager.getInstance().setUid(result.member_id);
                com.aldevia.demo_saas.manager.UserManager.getInstance().setRefreshToken(result.refresh_token);
                com.aldevia.demo_saas.manager.UserManager.getInstance().setTokenExpiredTime(result.expire_in);
                com.aldevia.demo_saas.manager.UserManager.getInstance().setAccount(UserInfoUtils.getUserName().toLowerCase());

                ARouter.getInstance().inject(ctx);
                // Must run before the XLinkApiManager init and the setters below, because every
                // parkcontrol UserManager setter calls getContext(), which throws
                // NullPointerException when no context has been set.
                com.zallato.parkcontrol.manager.UserManager.getInstance().setContext(RootActivity.this.getApplicationContext());
                //init  Car Park
                XLinkApiManager.getInstance().init(ctx,com.zallato.parkcontrol.manager.UserManager.getInstance());
                com.zallato.parkcontrol.manager.UserManager.getInstance().setAccessToken(result.access_token);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setRefreshToken(result.refresh_token);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setTokenExpiredTime(result.expire_in);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setAccount(UserInfoUtils.getUserName().toLowerCase());
                // Writes member_id straight into the car-park preferences under the same key that
                // parkcontrol UserManager.getUid() reads.
                PrefUtilCar.setStringValue(ctx, "PREF_KEY_USER_ID", "" + result.member_id);
                goToMain();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // requestWindowFeature has to come before super.onCreate and setContentView; Android
        // rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        splashImage = findViewById(R.id.splash_image);
        // The bundle is optional; without it both extras stay null and goToMain adds nothing.
        Bundle mData = getIntent().getBundleExtra("skipdata");
        if (mData != null) {
            activityName = mData.getString("activity");
            payload = mData.getString("payload");
        }
        // The Runnable is kept in splashTask so onDestroy can cancel it. The delay is 2000 ms.
        splashImage.postDelayed(splashTask = new Runnable() {
            @Override
            public void run() {
                checkLoginAndProceed();
            }
        }, 2000);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task stops checkLoginAndProceed from starting activities after this
        // one has been destroyed, for example when the user leaves during the two-second wait.
        if (splashImage != null) {
            splashImage.removeCallbacks(splashTask);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below call the NBS agent around the matching super
        // call, begin before and end after, so it can time each step.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
