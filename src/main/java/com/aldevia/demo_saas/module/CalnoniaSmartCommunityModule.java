package com.aldevia.demo_saas.module;

import android.content.Context;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Entry of the smart-community part: the app starts it once, the parts listen to its start, login
 * and logout, and it exchanges the staff login for the smart-community tokens.
 */
public class CalnoniaSmartCommunityModule {
    /** The source the token request names for the staff app, as its login does. */
    private static final int SOURCE_STAFF_APP = 2;

    private final List<CalnoniaSmartCommunityListener> listeners = new CopyOnWriteArrayList<>();

    public static CalnoniaSmartCommunityModule getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void addSmartCommunityListener(CalnoniaSmartCommunityListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onStart(Context context) {
        for (CalnoniaSmartCommunityListener listener : listeners) {
            listener.onStart(context.getApplicationContext());
        }
    }

    public void onLogin() {
        for (CalnoniaSmartCommunityListener listener : listeners) {
            listener.onLogin();
        }
    }

    public void onLogout() {
        for (CalnoniaSmartCommunityListener listener : listeners) {
            listener.onLogout();
        }
    }

    /**
     * Exchanges the staff account and its login token for the smart-community tokens. The answer
     * comes on the main thread; a refused or failed request gives onError with the message and the
     * HTTP status (0 when no answer came).
     */
    public void smartCommunityAuthWithUserName(Context context, String userName, String token,
                                               SmartCommunityAuthWithUserNameListener listener) {
        ZhenXinAuthService.AuthorizeUserRequest request = new ZhenXinAuthService.AuthorizeUserRequest();
        request.corp_id = UserManager.getInstance().getCorpId();
        request.open_id = userName;
        request.access_token = token;
        request.source = SOURCE_STAFF_APP;
        XLinkApiManager.getInstance().getmZhenXinAuthService()
                .requestAuthorizeUserObservable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, error -> listener.onError(String.valueOf(error.getMessage()),
                        error instanceof retrofit2.HttpException
                                ? ((retrofit2.HttpException) error).code() : 0));
    }

    public interface CalnoniaSmartCommunityListener {
        void onStart(Context context);

        void onLogin();

        void onLogout();
    }

    public interface SmartCommunityAuthWithUserNameListener {
        void onSuccess(ZhenXinAuthService.AuthorizeUserResponse authorizeUserResponse);

        void onError(String errMsg, int errCode);
    }

    private static class LazyHolder {
        private static final CalnoniaSmartCommunityModule INSTANCE = new CalnoniaSmartCommunityModule();
    }
}
