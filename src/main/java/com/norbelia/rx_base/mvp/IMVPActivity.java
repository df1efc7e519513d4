/*
 * Activity base that creates the presenter named by its second type argument on init, attaches
 * itself as the view, and detaches before being destroyed.
 */
package com.norbelia.rx_base.mvp;

import com.norbelia.rx_base.base.BaseActivity;

/**
 * MVP 页面基类：init 时创建并绑定 Presenter，销毁时解除
 */
public abstract class IMVPActivity<V, P extends IMVPPresenter<V>> extends BaseActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        if (mPresenter == null) {
            mPresenter = PresenterFactory.create(getClass());
        }
        // This is an unchecked cast, so the subclass must itself implement V.
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
