/*
 * Holds the current view between attachView and detachView; getView returns null before attach and
 * after detach.
 */
package com.norbelia.rx_base.mvp;

/**
 * Presenter 基类：持有页面，页面销毁时解除
 */
public class IMVPPresenter<V> {
    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }
}
