/*
 * Fragment base mirroring BaseActivity. It inflates the layout id returned by createView and keeps
 * the host activity from onAttach. initView runs once the view exists, then init and initEvent
 * once the activity is created. It offers the same lazily built loading dialog. Visibility and
 * lifecycle callbacks go to ClickTracker before the superclass handles them.
 */
package com.norbelia.rx_base.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norbelia.rx_base.R;

import v2.ClickTracker;

public abstract class BaseFragment extends Fragment implements IBaseContract.IBaseView {
    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    public Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here createView returns a layout resource id, unlike the void hook in BaseActivity.
        return inflater.inflate(createView(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ARouter.getInstance().inject(this);
        // The cast assumes the host context is an Activity; showLoading builds its dialog from
        // mActivity, so it needs an attached fragment.
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        dismissLoading();
        // Dropping the references makes the next showLoading build a fresh dialog against the new
        // host after a reattach.
        dialog = null;
        ivLoading = null;
        animationDrawable = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Runs after onViewCreated, so views set up in initView are ready when init and initEvent run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    public void dismissLoading() {
        if (null != dialog && dialog.isShowing()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    @Override
    public void showLoading() {
        if (null == dialog || null == ivLoading) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.rx_loading_layout, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(mActivity, R.style.dialog_transparent).create();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (null != ivLoading) {
                        ivLoading.clearAnimation();
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.setView(view);
        }
        // Same requirement as in BaseActivity: the loading image's drawable must be an
        // AnimationDrawable.
        animationDrawable = (AnimationDrawable) (ivLoading).getDrawable();
        animationDrawable.start();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public abstract int createView();

    public abstract void initView(View view);

    public abstract void init();

    public abstract void initEvent();


    // 页面生命周期转交埋点统计
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each tracked callback reports to ClickTracker first, then hands off to the superclass.
        ClickTracker.trackHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ClickTracker.trackResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
