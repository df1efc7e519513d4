/*
 * Guards work-order screens at startup. Once the base activity is created, it reads the stored uid
 * and account. If either is empty, it clears the session held by the user, session and module
 * singletons, drops the badge, shows a toast, routes to login and finishes.
 */
package com.galnodor.workorder.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.core.BaseApplication;
import com.galnodor.workorder.R;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;

import app.util.BadgeUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.util.UserSession;

/**
 * Base for work-order screens. Creating one while the uid or the account is empty ends the session
 * and opens login.
 */
public abstract class BaseWorkOrderActivity extends BaseRequestActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass's own onCreate code still executes after this
        // returns, even when finish has been called.
        init();
    }


    private void init() {

        if(TextUtils.isEmpty(UserManager.getInstance().getUid()) ||TextUtils.isEmpty(UserInfoUtils.getUserAccount())){
            logoutAndRedirectToLogin();
        }
    }


    private void logoutAndRedirectToLogin() {
        try {
            UserSession.INSTANCE.clearSession();
            UserManager.getInstance().logout();
            CalnoniaSmartCommunityModule.getInstance().onLogout();
            dismissLoadingDialog();
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.token_invalid_desc));
            BadgeUtil.removeBadge(BaseApplication.getInstance());
            // The clear-task and new-task flags start login as a fresh task, so Back cannot return
            // to this screen.
            ARouter.getInstance().build("/login/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            finish();
        } catch (Exception e) {
            // A failure in any step stops the remaining ones, including finish, and is only
            // logged.
            Log.e("error", e.toString());
        }
    }

}
