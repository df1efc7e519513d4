/*
 * Singleton that holds the car-park user session and serves it to XLinkAuthService through the
 * AuthProvider interface. Most getters read PrefUtilCar preferences through a weakly held Context
 * rather than the cached fields. Setters write both the field and the preference. setContext must
 * be called before any getter or setter, otherwise getContext throws. getLoginInfo copies all
 * preferences into the fields that hasBeenLogin and getAvatarUrl rely on. logout wipes both the
 * preferences and the fields, then notifies the optional listener.
 */
package com.zallato.parkcontrol.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zallato.parkcontrol.http.api.XLinkAuthService;
import com.zallato.parkcontrol.utils.Constant;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import java.lang.ref.WeakReference;

public class UserManager implements XLinkAuthService.Builder.AuthProvider {

    private String mUid;
    private int mAppId;
    private String mAvatarUrl;
    private String mAuthKey;
    private String mRefreshToken;
    private String mAccessToken;
    /**
     * Held weakly so the singleton does not keep the Context alive; once it is collected, every
     * preference access fails until setContext is called again.
     */
    private WeakReference<Context> mContext;
//    login nick name
    private String  mNickname;
//    login account
    private String  mAccount;
//    corp member id
    private String  mMid;
//    0 internal staff, 1 external
    private int  mIdentity;
    private UserManagerListener mListener;


    /**
     * The holder class is initialised on the first call, and JVM class initialisation creates
     * exactly one instance even under concurrent first calls.
     */
    public static UserManager getInstance() {
        return UserManager.LazyHolder.INSTANCE;
    }

    public Context getContext() {
        // Fails in two cases: setContext was never called, or the referenced Context has been
        // garbage-collected.
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("context is null");
        }
        return mContext.get();
    }

    public void setContext(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    public void setListener(UserManagerListener listener) {
        this.mListener = listener;
    }


    @Override
    public String getAccessToken() {
        // Reads the preference, not mAccessToken, so the value survives process restarts. It
        // returns "" when no token was ever stored.
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_ACCESS_TOKEN", "");
    }

    @Override
    public String getRefreshToken() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_REFRESH_TOKEN", "");
    }

    @Override
    public String getAccount() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_ACCOUNT", "");
    }

    @Override
    public String getPassword() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_PASSWORD", "");
    }

    @Override
    public int getAppId() {
        // Returns -1 until setAppId stores a value. hasBeenLogin treats anything not above zero as
        // logged out.
        return PrefUtilCar.getIntValue(getContext(), "PREF_KEY_APP_ID", -1);
    }

    @Override
    public String getCorpId() {
        return "YOUR_CORP_ID";
    }

    @Override
    public String getFeedbackServiceId() {
        return "YOUR_FEEDBACK_SERVICE_ID";
    }

    @Override
    public void setTokenExpiredTime(int expiredTime) {
        // The int is stored as a long preference, and getTokenExpiredTime casts it back to int.
        PrefUtilCar.setLongValue(getContext(), "PREF_KEY_ACCESS_TOKEN_EXPIRE_TIME", expiredTime);
    }

    @Override
    public boolean isAccessTokenExpired(String s) {
        return false;
    }

    @Override
    public void onNeedAuth() {

        logout();
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
        Context context = getContext();
        PrefUtilCar.setStringValue(context, "PREF_KEY_ACCESS_TOKEN", accessToken);
        // Each token write also records the wall-clock time in milliseconds under a separate key.
        PrefUtilCar.setLongValue(context, "PREF_KEY_ACCESS_TOKEN_TIMESTAMP", System.currentTimeMillis());
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_REFRESH_TOKEN", refreshToken);
    }



    public String getUid() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_USER_ID", "");
    }

    public void setUid(String uid) {
        this.mUid = uid;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_USER_ID", uid);
    }

    @Override
    public String getMid() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_MID", "");
    }

    public void setMid(String mid) {
        this.mMid = mid;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_MID", mid);
    }

    public int getIdentity() {
        return PrefUtilCar.getIntValue(getContext(), "PREF_KEY_IDENTITY", 0);
    }

    public void setIdentity(int identity) {
        this.mIdentity = identity;
        PrefUtilCar.setIntValue(getContext(), "PREF_KEY_IDENTITY", identity);
    }

    public int getTokenExpiredTime() {
        return (int) PrefUtilCar.getLongValue(getContext(), "PREF_KEY_ACCESS_TOKEN_EXPIRE_TIME", 0);
    }

    public void setAppId(int appId) {
        this.mAppId = appId;
        PrefUtilCar.setIntValue(getContext(), "PREF_KEY_APP_ID", appId);
    }

    /**
     * Unlike most getters, this one returns the field. It stays null after a restart until
     * setAvatarUrl or getLoginInfo fills it.
     */
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_AVATAR_URL", mAvatarUrl);
    }

    public void setAuth(String auth) {
        this.mAuthKey = auth;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_APP_KEY", auth);
    }


    public String getAuth() {

        return PrefUtilCar.getStringValue(getContext(),"PREF_KEY_APP_KEY","");
    }

    public String getNickname() {
        // Falls back to the stored account when mNickname is null or empty. mNickname is filled
        // only by setNickname or getLoginInfo, so after a restart without getLoginInfo the account
        // name is shown.
        if (TextUtils.isEmpty(mNickname)) {
            return getAccount();
        }
        return mNickname;
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_LOGIN_USER_NICK_NAME", mNickname);
    }

    public void setAccount(String account) {
        this.mAccount = account;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_ACCOUNT", mAccount);
    }

    public void getLoginInfo() {
        // Uses mContext.get() directly, so setContext must have run first. The defaults mirror the
        // getters: app id -1, identity 0, and "" for the strings.
        Context context = mContext.get();

        this.mAppId = PrefUtilCar.getIntValue(context, "PREF_KEY_APP_ID", -1);
        this.mAuthKey = PrefUtilCar.getStringValue(context, "PREF_KEY_APP_KEY", "");
        this.mUid = PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID", "");
        this.mMid = PrefUtilCar.getStringValue(context, "PREF_KEY_MID", "");
        this.mIdentity = PrefUtilCar.getIntValue(context, "PREF_KEY_IDENTITY", 0);
        this.mAccessToken = PrefUtilCar.getStringValue(context, "PREF_KEY_ACCESS_TOKEN", "");
        this.mRefreshToken = PrefUtilCar.getStringValue(context, "PREF_KEY_REFRESH_TOKEN", "");
        this.mNickname = PrefUtilCar.getStringValue(context, "PREF_KEY_LOGIN_USER_NICK_NAME", "");
        this.mAccount = PrefUtilCar.getStringValue(context, "PREF_KEY_ACCOUNT", "");
        this.mAvatarUrl = PrefUtilCar.getStringValue(context, "PREF_KEY_AVATAR_URL", "");
    }


    public boolean hasBeenLogin() {
        // Checks only the cached fields. For example, with the default app id -1 from
        // getLoginInfo, it returns false even if an auth key is stored.
        return mAppId > 0 && !TextUtils.isEmpty(mAuthKey);

    }


    public void logout() {
        Context context = mContext.get();

        // The two key names are passed to PrefUtilCar.clear together with the Constant class and
        // the "PREF_KEY" prefix. The password preference is also emptied explicitly afterwards.
        String[] strings = {"PREF_KEY_USERNAME",
                "PREF_KEY_PASSWORD"};

        PrefUtilCar.clear(context,Constant.class,"PREF_KEY",strings);
        // Resets every cached session field; only mContext and mListener are kept.
        this.mUid = "";
        this.mMid = "";
        this.mIdentity = 0;
        this.mAppId = 0;
        this.mAuthKey = "";
        this.mAccessToken = "";
        this.mRefreshToken = "";
        this.mNickname = "";
        this.mAccount = "";
        this.mAvatarUrl = "";
        PrefUtilCar.setStringValue(getContext(),"PREF_KEY_PASSWORD","");

        // The listener is called last, so it sees the fully cleared state.
        if (mListener != null) {
            mListener.onUserLogout();
        }
    }


    public interface UserManagerListener {
        void onUserLogout();
    }
    private static class LazyHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the manager.
     */
    private UserManager() {
    }

}
