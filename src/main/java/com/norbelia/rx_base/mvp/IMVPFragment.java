/*
 * Fragment base that creates the presenter named by its second type argument on init and attaches
 * itself as the view.
 */
package com.norbelia.rx_base.mvp;

import com.norbelia.rx_base.base.BaseFragment;

/**
 * MVP 碎片基类：init 时创建并绑定 Presenter，视图销毁时解除
 */
public abstract class IMVPFragment<V, P extends IMVPPresenter<V>> extends BaseFragment {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        if (mPresenter == null) {
            mPresenter = PresenterFactory.create(getClass());
        }
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        // Detaching happens in onDestroy, so the presenter keeps the fragment reference until the
        // fragment itself ends.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
