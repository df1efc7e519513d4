/*
 * Drives the login screen. Staff login runs `LoginSubscribe.userLogin` and then a smart-community
 * authorization, while outer login runs `LoginSubscribe.outerUserLogin` alone. Each flow stores
 * its token in `BaseConstant`, `UserManager`, `UserSession` and the "loginstatus" preferences,
 * then finishes the calling Activity with `RESULT_OK`. Separate fetch methods load member or
 * organization details over Retrofit on the io scheduler and handle the reply on the main thread,
 * writing it to shared caches. `UserManager` identity becomes 0 in the staff flow and 1 in the
 * outer flow, and `UserInfo.isOuter` reads that value.
 */
package com.aldevia.device_manage.ui.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;
import com.aldevia.device_manage.http.model.ApiObserver;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.BaseConstant;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.OuterMemberInfoConverter;
import com.aldevia.device_manage.network.converter.UserInfoConverter;
import com.aldevia.device_manage.network.model.CropMemberInfo;
import com.aldevia.device_manage.network.model.MemberInfo;
import com.aldevia.device_manage.network.model.OuterMemberInfo;
import com.aldevia.device_manage.network.netutils.MiddlePlatformRetrofitFactory;
import com.aldevia.device_manage.network.netutils.OnSuccessAndFaultListener;
import com.aldevia.device_manage.network.netutils.OnSuccessAndFaultSub;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.aldevia.device_manage.ui.login.bean.LoginCalnoniaResponseBean;
import com.aldevia.device_manage.ui.login.bean.OuterLoginResponseBean;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.login.data.LoginRepository;
import com.aldevia.device_manage.ui.login.subscribe.LoginSubscribe;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.utils.ToastUtil;

import app.util.LocationCache;
import app.util.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class LoginViewModel extends ViewModel {

    /**
     * Kept mutable here and handed out as read-only `LiveData` through the getters below.
     */
    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();

    private LoginRepository loginRepository;

    public LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    /**
     * Fetches the organization record for `mid` from the middle-platform API. On success with
     * non-null data, the org name goes both to the `LocationCache` summary and to preferences
     * under "crop_org_name". A reply whose data is null writes nothing.
     */
    public void getCropMemberInfo(String mid){
        MiddlePlatformRetrofitFactory.getInstance()
                .getHttpApi()
                .getCropMemberInfo(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BasicApiResponse<CropMemberInfo>>() {
                    @Override
                    public void onSuccess(BasicApiResponse<CropMemberInfo> response) {
                        if (response.data!=null) {
                            LocationCache.INSTANCE.setSummary(response.data.getOrgName());
                            CacheUtils.putPreferences("crop_org_name", response.data.getOrgName());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    public LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }
    /**
     * Loads member details for `mid` and converts them with `UserInfoConverter`. The result is
     * saved as the current user, overwriting whatever `UserInfo` was stored before.
     */
    public void getMemberInfo(String mid){
        RetrofitFactory.getInstance().
                getHttpApi()
                .getMemberInfo(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BasicApiResponse<MemberInfo>>() {
                    @Override
                    public void onSuccess(BasicApiResponse<MemberInfo> response) {
                        if (response.data!=null) {
                            UserInfo.saveCurrentUserInfo(EntityConverter.getConverter(UserInfoConverter.class).convert(response.data));
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Takes no id, so the server decides which member is returned. On failure the throwable's
     * message is shown in a toast.
     */
    public void getOuterMemberInfo(){
        RetrofitFactory.getInstance().
                getHttpApi()
                .getOuterMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BasicApiResponse<OuterMemberInfo>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        Log.e("111@@@@11111","获取用户信息失败："+"");
                        ToastUtil.getInstance().shortToast("获取用户信息失败："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicApiResponse<OuterMemberInfo> response) {
                        if (response.data!=null) {
                            // `UserManager`'s account is the username that `outerLogin` stored.
                            // When this runs after an outer login, phone and account therefore
                            // both hold the login name, replacing whatever the converter produced.
                            UserInfo userInfo = EntityConverter.getConverter(OuterMemberInfoConverter.class).convert(response.data);
                            userInfo.setPhone(UserManager.getInstance().getAccount());
                            userInfo.setAccount(UserManager.getInstance().getAccount());
                            UserInfo.saveCurrentUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * Staff login in two steps. `userLogin` returns a first token, and
     * `smartCommunityAuthWithUserName` exchanges it for access and refresh tokens. Session state
     * is stored only when the second step succeeds.
     */
    public void login(String username, String password, Activity context) {
        // Cleared before the request so that a token from an earlier session does not stay in
        // `BaseConstant` while this attempt is pending or after it fails.
        BaseConstant.TOKEN = "";
        LoginSubscribe.userLogin(username, password,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Permissions are wiped and identity set to 0 as soon as the first step answers.
                // This happens even if the authorization step later fails.
                DeviceManagePermission.deleteAllPermissions();
                UserManager.getInstance().setIdentity(0);
                LoginCalnoniaResponseBean userinfo = GsonUtils.fromJson(result.toString(), LoginCalnoniaResponseBean.class);
                // Continues only when the reply parses and carries a non-empty token. Otherwise
                // the failure toast shows the bean's msg, or nothing if parsing gave null.
                if (userinfo!=null && !TextUtils.isEmpty(userinfo.getToken())){
                    CalnoniaSmartCommunityModule.getInstance().smartCommunityAuthWithUserName(context, username, userinfo.getToken(), new CalnoniaSmartCommunityModule.SmartCommunityAuthWithUserNameListener() {
                        @Override
                        public void onError(String msg, int errorType) {
                            ToastUtil.getInstance().shortToast("获取授权信息失败："+msg);
                        }

                        @Override
                        public void onSuccess(ZhenXinAuthService.AuthorizeUserResponse authInfo) {
                            // `BaseConstant.TOKEN` must be set first, because the `UserManager`,
                            // `UserSession` and preference writes below copy it from there.
                            BaseConstant.authInfo = authInfo.toString();
                            BaseConstant.TOKEN = authInfo.access_token;
                           BaseConstant.setUserName(username);
                            UserManager.getInstance().setAccessToken(BaseConstant.TOKEN);
                            UserManager.getInstance().setRefreshToken(authInfo.refresh_token);
                            UserManager.getInstance().setMid(authInfo.member_id);
                            // The user id comes from the first-step reply, not from `authInfo`,
                            // which supplies `member_id` instead.
                            BaseConstant.USERID = String.valueOf(userinfo.getUserId());
                            userinfo.setbLogined(true);
                            UserSession.INSTANCE.saveAccessToken(BaseConstant.TOKEN);
                            // The "loginstatus" preferences record the logged-in flag "1", the
                            // token, the username and the org name. Any stored "password" entry is
                            // removed.
                            SharedPreferencesUtil.getInstance("loginstatus").keepShared("blogined", "1");
                            SharedPreferencesUtil.getInstance("loginstatus").keepShared("token", BaseConstant.TOKEN);
                            SharedPreferencesUtil.getInstance("loginstatus").keepShared("username", username);
                            SharedPreferencesUtil.getInstance("loginstatus").keepShared("orgname", userinfo.getOrgName());
                            SharedPreferencesUtil.getInstance("loginstatus").deleteValue("password");
                            Log.v("getUserToken", "userinfo.getUserName()--" + userinfo.getUserName());
                            ToastUtil.getInstance().shortToast("登录成功");
                            // The module is notified before the Activity is finished with
                            // `RESULT_OK`, so the caller receives the result only after login
                            // state is fully stored.
                            CalnoniaSmartCommunityModule.getInstance().onLogin();
                            context.setResult(Activity.RESULT_OK);
                            context.finish();
                        }

                    });
                }else {
                    ToastUtil.getInstance().shortToast("登录失败："+  (userinfo != null ? userinfo.getMsg() : ""));
                }
            }

            // Called with an error message from the subscriber when the request itself fails. The
            // message is toasted and logged.
            @Override
            public void onFault(String errMsg) {
                ToastUtil.getInstance().shortToast("登录失败："+  errMsg);
                Log.v("getUserToken", errMsg);
            }
        },context));

    }

    /**
     * Outer login in a single step. The access token from the reply is used directly, and no org
     * name or refresh token is stored.
     */
    public void outerLogin(String username, String password, Activity context) {
        BaseConstant.TOKEN = "";
        LoginSubscribe.outerUserLogin(username, password,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(JSONObject result) {
                DeviceManagePermission.deleteAllPermissions();
                OuterLoginResponseBean userinfo = GsonUtils.fromJson(result.toString(), OuterLoginResponseBean.class);
                // A null bean or a null `accessToken` counts as failure and shows an empty reason.
                // An empty but non-null token passes this check.
                if (userinfo == null || userinfo.accessToken == null){
                    ToastUtil.getInstance().shortToast("登录失败："+  "");
                    return;
                }else {
                    UserManager.getInstance().setAccessToken(userinfo.accessToken);
                    UserSession.INSTANCE.saveAccessToken(userinfo.accessToken);
                    // Saving the username here is what lets `getOuterMemberInfo` fill in phone and
                    // account later.
                    UserManager.getInstance().setAccount(username);
                    BaseConstant.TOKEN = userinfo.accessToken;
                    SharedPreferencesUtil.getInstance("loginstatus").keepShared("blogined", "1");
                    SharedPreferencesUtil.getInstance("loginstatus").keepShared("token", BaseConstant.TOKEN);
                    SharedPreferencesUtil.getInstance("loginstatus").keepShared("username", username);
                    SharedPreferencesUtil.getInstance("loginstatus").deleteValue("password");
                    // Identity 1 marks an outer user. Unlike the staff flow, it is set only after
                    // the token has been accepted.
                    UserManager.getInstance().setIdentity(1);
                    ToastUtil.getInstance().shortToast("登录成功");
                    CalnoniaSmartCommunityModule.getInstance().onLogin();
                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                }
            }

            @Override
            public void onFault(String errMsg) {
                ToastUtil.getInstance().shortToast("登录失败："+  errMsg);
                Log.v("getUserToken", errMsg);
            }
        },context));

    }

    /**
     * Requires more than five characters after trimming. For example, "abc123" passes, while "
     * abc12 " trims to 5 characters and fails.
     */
    private boolean isPasswordValid(String password) {
        return password != null && password.trim().length() > 5;
    }
    /**
     * A name containing "@" must match the full email pattern, so "user@" fails. Any other name
     * passes if it is non-blank, so "admin" passes and "   " fails.
     */
    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }
}
