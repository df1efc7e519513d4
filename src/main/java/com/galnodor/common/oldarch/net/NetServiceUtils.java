/*
 * Starts Rx network requests only when the device reports a connection, and checks the business
 * result code on response wrappers. When there is no network, executeRequest shows a notice, tells
 * the view the request ended, and never subscribes the observer, so the observer gets no callback
 * at all. Otherwise the observable does its work on the IO scheduler, and the observer's callbacks
 * run on the Android main thread. Each isRequestSuccess overload treats a null wrapper as a
 * failure and code 0 as success.
 */
package com.galnodor.common.oldarch.net;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectListEntity;

import app.util.ActivityStack;
import app.util.ToastUtils2;
import app.util.ResourceUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetServiceUtils {


    /**
     * 请求成功code
     */
    private static final int REQUEST_SUCCESS_CODE = 0;


    public static <T> void executeRequest(Observable<T> apiServer, BaseObserver<T> observer, BaseRequestView baseRequestView) {

        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        if (!networkAvailable) {
            //无网络时，在这里处理提示
            BaseActivity topActivity = ActivityStack.getInstance().peek();
            // Only a BaseRequestWithTitleActivity on top of the stack gets its own no-network
            // handling; a null or any other activity falls back to a short toast.
            if (topActivity != null && topActivity instanceof BaseRequestWithTitleActivity) {
                ((BaseRequestWithTitleActivity) topActivity).onInternetError();
            } else {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
            }
            // The view is told the request ended even though it never started, so it can leave any
            // loading state it set itself.
            if (baseRequestView != null) {
                baseRequestView.onRequestEnd();
            }
            return;
        }

        // Because of observeOn, onSuccess and onFail in BaseObserver run on the main thread, so
        // observers may update views directly.
        apiServer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 判断请求是否成功 业务逻辑错误
     */
    public static <T> boolean isRequestSuccess(ResponseArrayEntity<T> responseArrayEntity) {
        // Example: a wrapper with code 0 returns true, while code 1 or a null wrapper returns
        // false.
        return responseArrayEntity != null && responseArrayEntity.getCode() == REQUEST_SUCCESS_CODE;
    }

    /**
     * 判断请求是否成功 业务逻辑错误
     */
    public static <T> boolean isRequestSuccess(ResponseObjectEntity<T> responseObjectEntity) {
        return responseObjectEntity != null && responseObjectEntity.getCode() == REQUEST_SUCCESS_CODE;
    }

    /**
     * 判断请求是否成功 业务逻辑错误
     */
    public static <T> boolean isRequestSuccess(ResponseObjectListEntity<T> responseObjectListEntity) {
        return responseObjectListEntity != null && responseObjectListEntity.getCode() == REQUEST_SUCCESS_CODE;
    }
}
