/*
 * Base callback for ApiHelper: a subclass fixes the response type T, which TypeReference captures
 * for JSON conversion, implements success, and may override failure, loading and error-view
 * behavior. UI effects go through the INetworkUiHandler given at construction.
 */
package com.galnodor.http.mvvm;

import com.alibaba.fastjson.TypeReference;
import com.galnodor.http.INetworkUiHandler;
import app.util.NetworkUtils2;

public abstract class ResponseCallBack<T extends BaseResponse> extends TypeReference<T> {
    private INetworkUiHandler callBack;

    public ResponseCallBack(INetworkUiHandler iNetworkUiHandler) {
        this.callBack = iNetworkUiHandler;
    }

    final void errorCallback(Throwable e) {
        if (callBack == null) {
            return;
        }
        // With the error view enabled it replaces the toast. Otherwise the toast text depends on
        // connectivity: a server-failure message when connected, a check-the-network message when
        // not.
        if (errorViewEnabled()) {
            callBack.showErrorView(true);
            return;
        }
        String msg;
        if(NetworkUtils2.isNetworkConnected()){
            msg = "服务器访问失败，请稍后再试";
        }else {
            msg = "加载失败，请检查网络连接";
        }
        callBack.toast(msg);
    }

    final void failureCallback(T data) {
        callBack.toast(data.getMessage());
        failure(data);
    }

    protected boolean errorViewEnabled() {
        return false;
    }

    protected void failure(T resultData) {

    }

    protected abstract void success(T resultData);

    protected boolean showLoading() {
        return true;
    }

    void showLoading(boolean show) {
        callBack.showLoading(show);
    }
}
