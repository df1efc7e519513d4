/*
 * Same request handling as the watermark base, but built on the title-bar layout. It adds two
 * callbacks: onRequestFinish hides the loading dialog, and onEmpty hides it and then shows a
 * notice from a string resource.
 */
package com.galnodor.staff.base.activity;

import android.os.Bundle;
import android.text.TextUtils;

import presenter.BasePresenter;

import request.RequestView;
import utils.ResourceUtils;

public abstract class BaseRequestWithTitleActivity<T> extends BaseWithTitleActivity implements RequestView<T> {

    private BasePresenter presenter;
    public abstract BasePresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only after super.onCreate has set the title layout.
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onRequestStart() {//设置Request开始前操作
        showLoadingDialog();
    }

    @Override
    public void onRequestEnd() {//设置Request结束后操作
        dismissLoadingDialog();
    }

    @Override
    public void onRequestFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            // Same rule as the watermark base: for "请求失败运行时异常:" the index is 4 and the start 10
            // equals the length, so the rest is empty and the network-error text replaces the
            // message.
            if(msg.contains("运行时异常")) {
                String str = msg.substring(Math.min(msg.indexOf("运行时异常") + 6, msg.length()), msg.length());
                if(TextUtils.isEmpty(str) || str.equals("null")) {
                    msg = "网络异常，请稍后再试";
                }
            }
            showNoticeDialog(msg);
        } else {
            showNoticeDialog(ResourceUtils.getString(2131821649));
        }
    }

    @Override
    public void onEmpty() {
        dismissLoadingDialog();
        // The loading dialog closes first; showNoticeDialog drops this notice if another notice is
        // already visible.
        showNoticeDialog(ResourceUtils.getString(2131821294));
    }

    @Override
    public void onSuccess(T data) {
        dismissLoadingDialog();
    }

}
