/*
 * Lets shared code show, hide and query a page's loading indicator.
 */
package com.norbelia.rx_base.base;

/**
 * 基础契约：页面的加载框
 */
public interface IBaseContract {

    interface IBaseView {
        void showLoading();

        void dismissLoading();

        boolean isShowing();
    }
}
