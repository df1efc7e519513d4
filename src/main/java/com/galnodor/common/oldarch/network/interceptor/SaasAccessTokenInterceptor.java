/*
 * A caller runs this helper on a finished response to decide whether to retry with a refreshed
 * access token. invoke checks for 401 or 403, calls the refresh-token endpoint synchronously with
 * the provider's tokens, stores the new tokens back in the provider and prepares a copy of the
 * request with the new Access-Token header. The caller reads the outcome through isIntercepted and
 * getNewRequest on the same instance after invoke returns. cloneBodyOfResponse reads a response
 * body as UTF-8 text without consuming it.
 */
package com.galnodor.common.oldarch.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.XLinkAuthService;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

public class SaasAccessTokenInterceptor {
    private static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    private static final String TAG = "RequestInterceptor";
    /**
     * Every invoke call sets mIsIntercepted, but only a successful refresh writes mNewRequest, so
     * it can still hold a request from an earlier call; check isIntercepted before using it.
     */
    public boolean mIsIntercepted;
    public Request mNewRequest;

    /**
     * Supplies and receives the access token, the refresh token and the expiry, and is told
     * through onNeedAuth when a refresh cannot be done.
     */
    public XLinkAuthService.Builder.AuthProvider mProvider;
    public SaasAccessTokenInterceptor(XLinkAuthService.Builder.AuthProvider provider){
        mProvider = provider;
    }

    /**
     * Buffers the whole body with request(Long.MAX_VALUE), then reads a clone of the buffer, so
     * the original source still holds every byte for whoever reads the response next. Returns an
     * empty string if buffering fails.
     */
    public String cloneBodyOfResponse(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            return "";
        }
        Buffer buffer = source.buffer();
        Buffer clone = buffer.clone();
        return  clone.readString(CHARSET_UTF8);
    }

    public SaasAccessTokenInterceptor invoke(Request request, Response response) throws IOException {
        // Only an answer that refuses the access token (401/403, as the app reads token expiry)
        // starts a refresh.
        if (response.code() != 401 && response.code() != 403) {
            mIsIntercepted = false;
            return this;
        }
        Log.d(TAG, "access token invaild. now checking user info");
        //expired
        if (!TextUtils.isEmpty(mProvider.getRefreshToken())) {
            Log.d(TAG, "access token expired. now refreshing token");
            XLinkAuthService.RefreshTokenRequest refreshTokenRequest =
                    new XLinkAuthService.RefreshTokenRequest();
            refreshTokenRequest.refresh_token = mProvider.getRefreshToken();
            XLinkAuthService authService = XLinkApiManager.getInstance().getAuthService();
            Call<XLinkAuthService.RefreshTokenResponse> call =
                    authService.requestRefreshToken(mProvider.getAccessToken(), refreshTokenRequest);
            try {
                // execute() blocks the calling thread until the refresh call answers.
                retrofit2.Response<XLinkAuthService.RefreshTokenResponse> responseRefresh = call.execute(); //同步获取resp
                if (responseRefresh.isSuccessful()) {
                    Log.d(TAG, "auth success.");
                    // The provider is updated before the retry request is built, so later requests
                    // also read the new tokens from it.
                    mProvider.setAccessToken(responseRefresh.body().access_token);
                    mProvider.setRefreshToken(responseRefresh.body().refresh_token);
                    mProvider.setTokenExpiredTime(responseRefresh.body().expire_in);

                    String newAccessToken = responseRefresh.body().access_token;
                    // header() replaces any existing Access-Token value instead of adding a second
                    // one.
                    mNewRequest = request.newBuilder().header("Access-Token", newAccessToken).build();
                    mIsIntercepted = true;
                    return this;
                }else {
                    // A non-successful refresh answer, like the IOException below, asks the
                    // provider to re-authenticate and then falls through to not intercepted.
                    mProvider.onNeedAuth();
                }
            } catch (IOException e) {
                Log.e(TAG, "requestRefreshToken: ", e);
                mProvider.onNeedAuth();
            }
        }
        mIsIntercepted = false;
        return this;
    }

    public boolean isIntercepted() {
        return mIsIntercepted;
    }

    public Request getNewRequest() {
        return mNewRequest;
    }
}
