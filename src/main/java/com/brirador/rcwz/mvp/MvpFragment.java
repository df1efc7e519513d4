package com.brirador.rcwz.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirador.rcwz.mvp.proxy.MvpActivityProxyImpl;

/**
 * Fragment counterpart of MvpActivity: inflates the layout into mRootView, injects the presenters,
 * then runs the bind hook, initView and initData.
 */
public abstract class MvpFragment extends Fragment implements IMvpView {

    private MvpActivityProxyImpl mMvpProxy;
    protected Context mContext;
    protected View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        if (mMvpProxy == null) {
            mMvpProxy = new MvpActivityProxyImpl();
        }
        mMvpProxy.bindPresenter(this);
        butterKnifeBind();
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMvpProxy != null) {
            mMvpProxy.unbindPresenter();
        }
    }

    // Hook for subclasses that bind their views once mRootView is set.
    protected void butterKnifeBind() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
