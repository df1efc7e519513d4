/*
 * Keeps the signed-in user's session and serves it as the auth provider for XLinkAuthService. Each
 * setter updates a memory field and writes the value through to preferences via PrefUtilCar, while
 * most provider getters read preferences directly instead of the fields. setContext must run
 * before any call that uses getContext, which throws when no context is set or it has been
 * collected. getLoginInfo reloads the fields from preferences, and logout clears both and notifies
 * the listener.
 */
package com.zallato.parkcontrol.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zallato.parkcontrol.http.api.XLinkAuthService;
import com.zallato.parkcontrol.utils.Constant;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import java.lang.ref.WeakReference;

public class ParkingUserManager implements XLinkAuthService.Builder.AuthProvider {

    private ParkingUserManager() {
    }

    /**
     * Initialization-on-demand holder: the instance is created when getInstance first loads this
     * class, and JVM class initialization makes that creation happen once across threads.
     */
    private static class LazyHolder {
        private static final ParkingUserManager INSTANCE = new ParkingUserManager();
    }

    public static ParkingUserManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Weak so the singleton does not keep a Context alive; once it is collected, getContext
     * throws.
     */
    private WeakReference<Context> mContext;
    private int mUid;
    private int mAppId;
    private String mAuthKey;
    private String mAccessToken;
    private String mRefreshToken;
    private String mNickname;
    private String mAccount;
    private String mAvatarUrl;

    public interface UserManagerListener {
        void onUserLogout();
    }

    private UserManagerListener mListener;

    @Override
    public String getCorpId() {
        return "YOUR_CORP_ID";
    }

    @Override
    public String getFeedbackServiceId() {
        return "YOUR_FEEDBACK_SERVICE_ID";
    }

    @Override
    public String getRefreshToken() {
        // Reads preferences rather than mRefreshToken, so the value survives process restarts; a
        // missing key yields an empty string.
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_REFRESH_TOKEN", "");
    }

    @Override
    public int getAppId() {
        return PrefUtilCar.getIntValue(getContext(), "PREF_KEY_APP_ID", -1);
    }

    @Override
    public String getAccessToken() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_ACCESS_TOKEN", "");
    }

    @Override
    public String getAccount() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_ACCOUNT", "");
    }

    @Override
    public String getPassword() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_PASSWORD", "");
    }

    public int getUid() {
        return PrefUtilCar.getIntValue(getContext(), "PREF_KEY_USER_ID", -1);
    }

    public String getAuth() {
        return PrefUtilCar.getStringValue(getContext(), "PREF_KEY_APP_KEY", "");
    }

    /**
     * Checks only the in-memory fields, so after a restart it is false until getLoginInfo, or
     * setAppId together with setAuth, repopulates them; the -1 loaded for a missing app id also
     * fails the > 0 test.
     */
    public boolean hasBeenLogin() {
        return mAppId > 0
                && !TextUtils.isEmpty(mAuthKey);
    }

    @Override
    public boolean isAccessTokenExpired(String accessToken) {
        return false;
    }

    public Context getContext() {
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("context is null");
        }
        return mContext.get();
    }

    public void setContext(Context context) {
        mContext = new WeakReference<>(context);
    }

    public void logout() {
        Context context = mContext.get();
        // Keep the saved username and password entries when clearing the preferences
        String[] skipKeys = {
                "PREF_KEY_USERNAME",
                "PREF_KEY_PASSWORD"
        };
        PrefUtilCar.clear(context, Constant.class, "PREF_KEY", skipKeys);

        // Resets the in-memory copy too, since hasBeenLogin reads these fields; mAppId 0 makes it
        // return false.
        mUid = 0;
        mAppId = 0;
        mAuthKey = "";
        mAccessToken = "";
        mRefreshToken = "";
        mNickname = "";
        mAccount = "";
        mAvatarUrl = "";

        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_PASSWORD", "");

        // The listener is notified last, after preferences and fields are already cleared.
        if (mListener != null) {
            mListener.onUserLogout();
        }
    }


    public void setUid(int mUid) {
        this.mUid = mUid;
        Context context = getContext();
        PrefUtilCar.setIntValue(context, "PREF_KEY_USER_ID", mUid);
    }

    public void setAppId(int mAppId) {
        this.mAppId = mAppId;
        Context context = getContext();
        PrefUtilCar.setIntValue(context, "PREF_KEY_APP_ID", mAppId);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;

        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_REFRESH_TOKEN", refreshToken);

    }

    @Override
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
        Context context = getContext();

        PrefUtilCar.setStringValue(context, "PREF_KEY_ACCESS_TOKEN", accessToken);
        // Stores the save time in milliseconds alongside the token.
        PrefUtilCar.setLongValue(context, "PREF_KEY_ACCESS_TOKEN_TIMESTAMP", System.currentTimeMillis());
    }

    @Override
    public void setTokenExpiredTime(int expireTime) {
        Context context = getContext();
        // The int is widened to long for storage; no unit conversion is applied.
        PrefUtilCar.setLongValue(context, "PREF_KEY_ACCESS_TOKEN_EXPIRE_TIME", expireTime);
    }

    public void setAccount(String account) {
        this.mAccount = account;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_ACCOUNT", mAccount);
    }

    public String getNickname() {
        // Falls back to the account stored in preferences, not mAccount, when no nickname is set.
        if (TextUtils.isEmpty(mNickname)) {
            return getAccount();
        }
        return mNickname;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String url) {
        this.mAvatarUrl = url;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_AVATAR_URL", mAvatarUrl);
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_LOGIN_USER_NICK_NAME", mNickname);
    }

    public void setAuth(String key) {
        this.mAuthKey = key;
        PrefUtilCar.setStringValue(getContext(), "PREF_KEY_APP_KEY", mAuthKey);
    }

    public void setListener(UserManagerListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns nothing; reloads every cached field from preferences, using -1 for missing ids and
     * empty strings otherwise, and needs setContext to have run first.
     */
    public void getLoginInfo() {
        Context context = mContext.get();
        mAppId = PrefUtilCar.getIntValue(context, "PREF_KEY_APP_ID", -1);
        mAuthKey = PrefUtilCar.getStringValue(context, "PREF_KEY_APP_KEY", "");
        mUid = PrefUtilCar.getIntValue(context, "PREF_KEY_USER_ID", -1);
        mAccessToken = PrefUtilCar.getStringValue(context, "PREF_KEY_ACCESS_TOKEN", "");
        mRefreshToken = PrefUtilCar.getStringValue(context, "PREF_KEY_REFRESH_TOKEN", "");
        mNickname = PrefUtilCar.getStringValue(context, "PREF_KEY_LOGIN_USER_NICK_NAME", "");
        mAccount = PrefUtilCar.getStringValue(context, "PREF_KEY_ACCOUNT", "");
        mAvatarUrl = PrefUtilCar.getStringValue(context, "PREF_KEY_AVATAR_URL", "");

    }


    @Override
    public void onNeedAuth() {
        logout();

    }
}
