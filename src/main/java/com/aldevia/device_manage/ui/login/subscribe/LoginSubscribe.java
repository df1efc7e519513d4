/*
 * Builds login and logout requests and hands each Observable, with the caller's observer, to a
 * factory's toSubscribe, so results come back only through that observer. The plain login and the
 * logout use one factory and the outer login uses another; the outer login first empties every
 * stored token it touches.
 */
package com.aldevia.device_manage.ui.login.subscribe;

import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.network.BaseConstant;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.network.netutils.CalnoniaRetrofitFactory;
import com.aldevia.device_manage.ui.login.bean.LoginRequestBean;
import com.aldevia.device_manage.ui.login.bean.OuterLoginRequestBean;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class LoginSubscribe {
    /**
     * 用户登录
     *
     * @param observer
     */
    public static void userLogin(String username, String pwd, DisposableObserver<ResponseBody> observer) {
        LoginRequestBean bean = new LoginRequestBean();
        // The source is always sent as the fixed string "2"; account and password pass through
        // unchanged, with no null or empty check.
        bean.setSource("2");
        bean.setAccount(username);
        bean.setPassword(pwd);
        Observable<ResponseBody> observable = CalnoniaRetrofitFactory.getInstance().getHttpApi().userLogin(bean);
        CalnoniaRetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 用户登出
     *
     * @param observer
     */
    public static void userLogout(DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = CalnoniaRetrofitFactory.getInstance().getHttpApi().userLogout();
        CalnoniaRetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * Goes through RetrofitFactory, not CalnoniaRetrofitFactory as the other two calls do.
     */
    public static void outerUserLogin(String username, String pwd, DisposableObserver<ResponseBody> observer) {
        // The token is emptied in the constant, the user manager and the "loginstatus" preferences
        // before the request is sent, so it stays empty even if this login fails.
        BaseConstant.TOKEN = "";
        UserManager.getInstance().setAccessToken("");
        SharedPreferencesUtil.getInstance("loginstatus").keepShared("token", "");
        OuterLoginRequestBean.Login login = new OuterLoginRequestBean.Login(username, pwd);
        // The body nests the credentials: an outer bean tagged "login" wraps a Payload that wraps
        // the Login.
        OuterLoginRequestBean loginRequestBean = new OuterLoginRequestBean("login", new OuterLoginRequestBean.Payload(login));
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().outerUserLogin(loginRequestBean);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }
}
