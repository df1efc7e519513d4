/*
 * Base activity that runs a fixed setup sequence in onCreate. It sets the layout from getLayoutId
 * and binds a presenter through an MVP proxy. Then it calls the binding hook, initView and
 * initData in that order, and onDestroy unbinds the presenter.
 */
package com.brirador.rcwz.mvp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brirador.rcwz.mvp.proxy.MvpActivityProxyImpl;

public abstract class MvpActivity extends AppCompatActivity implements IMvpView {

    private MvpActivityProxyImpl mMvpProxy;
    protected Context mContext;

    /**
     * Creates the proxy only on first use, so repeated calls reuse the same instance.
     */
    private MvpActivityProxyImpl createProxy() {
        if (null == mMvpProxy) {
            mMvpProxy = new MvpActivityProxyImpl();
        }
        return mMvpProxy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before butterKnifeBind and initView so their views can be
        // found.
        setContentView(getLayoutId());
        String cn = getClass().getName();
        Log.d("BaseActivity", cn);
        mMvpProxy = createProxy();
        // The presenter is bound before initView and initData so subclasses can use it there.
        mMvpProxy.bindPresenter(this);
        mContext = this;
        butterKnifeBind();
        initView();
        initData();
    }

    // Hook for subclasses that bind their views after the layout is set.
    protected void butterKnifeBind() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMvpProxy) {
            mMvpProxy.unbindPresenter();
        }
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
