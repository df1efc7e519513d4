/*
 * Request-callback activity built on BaseWithTitleActivity. The presenter from getBasePresenter is
 * held so onDestroy can call cancelAll. Request start and end show and hide the loader, and errors
 * or lost connectivity show a notice through the inherited dialog.
 */
package com.galnodor.common.oldarch.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import app.util.ResourceUtils2;

public abstract class BaseRequestWithTitleActivity<T> extends BaseWithTitleActivity implements BaseRequestView<T> {

    private BasePresenter basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePresenter = getBasePresenter();
    }

    public abstract BasePresenter getBasePresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != basePresenter) {
            basePresenter.cancelAll();
        }
    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            String subStr = "运行时异常";
            if (errorMsg.contains(subStr)) {
                // The start index is clamped with Math.min, so a marker at the very end yields an
                // empty remainder. Like the literal text null, that remainder swaps in the generic
                // network notice.
                String message = errorMsg.substring(Math.min(errorMsg.indexOf(subStr) + 6, errorMsg.length()), errorMsg.length());
                if (TextUtils.isEmpty(message) || message.equals("null")) {
                    errorMsg = "网络异常，请稍后再试";
                }
            }
            showNoticeDialog(errorMsg);
        } else {
            showNoticeDialog(ResourceUtils2.getString(R.string.request_error));
        }
    }

    @Override
    public void onRequestSuccess(T data) {
        dismissLoadingDialog();
    }

    @Override
    public void onInternetError() {
        dismissLoadingDialog();
        showNoticeDialog(ResourceUtils2.getString(R.string.netdisconnect));
    }

    @Override
    public void onRequestDataEmpty() {
        // Empty data only hides the loader here; no notice is shown, unlike BaseRequestActivity.
        dismissLoadingDialog();
    }
}
