/*
 * Base fragment that inflates its layout with DataBindingUtil from getLayoutId and hands the root
 * view to initView before returning it. It provides a loading dialog closed by RxJava timers,
 * which are held in a CompositeDisposable and cleared in onDestroyView along with the dialog.
 * Visibility, resume, pause and hidden changes are reported to ClickTracker before the superclass
 * handles them. Toasts go through the ToastUtil singleton. finishFragment hides the keyboard, then
 * pops the back stack or finishes the activity when the stack is empty.
 */
package com.aldevia.device_manage.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import v2.ClickTracker;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {


    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    private T mDataBinding;
    /**
     * One timer is added per showLoadingDialog call; clear disposes them but leaves the composite
     * usable for the next view.
     */
    private final CompositeDisposable loadingTimers = new CompositeDisposable();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView(mDataBinding.getRoot(), savedInstanceState);
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the timers first stops a pending one from dismissing after the view is gone;
        // the dialog object stays and is reused next time.
        loadingTimers.clear();
        dismissLoadingDialog();
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @SuppressLint("CheckResult")
    protected void showLoadingDialog() {
        if (dialog == null || ivLoading == null) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_device_manage_loading, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(getActivity(), R.style.dialog_transparent).create();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ivLoading != null) {
                        ivLoading.clearAnimation();
                    }
                    // Unlike the activities, cancelling here also stops the frame animation.
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.setView(view);
        }
        animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Each call adds an independent 5-second timer, and a later call does not cancel an
        // earlier one. observeOn moves the dismiss to the main thread, since Observable.timer
        // emits on RxJava's computation scheduler.
        loadingTimers.add(Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dismissLoadingDialog();
                    }
                }));
    }


    protected void dismissLoadingDialog() {
        // No-op if no dialog was created or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            dialog.dismiss();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // ClickTracker is notified before the superclass call in each of these lifecycle
        // overrides.
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        ClickTracker.trackResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
    }

    /**
     * @param hidden fragment是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ClickTracker.trackHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    public void showToast(String msg) {
        ToastUtil.getInstance().shortToast(msg);
    }

    public void showToast(int msgId) {
        ToastUtil.getInstance().shortToast(msgId);
    }

    protected boolean checkPermission(String permission) {
        FragmentActivity activity = getActivity();
        // A detached fragment reports any permission as not granted.
        if(activity == null){
            return false;
        }
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * * 完成退出Fragment同时自动隐藏输入法
     */
    protected void finishFragment() {
        // Does nothing when the fragment is not attached.
        if(getActivity() == null)return;
        //关闭软件盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getView() != null) {
            // Flag 0 hides the keyboard unconditionally, unlike HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        if (getFragmentManager() != null) {
            // popBackStackImmediate returns false on an empty back stack; in that case the whole
            // activity finishes.
            if (!getFragmentManager().popBackStackImmediate()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Null before onCreateView; after onDestroyView it still holds the unbound binding.
     */
    public T getDataBinding() {
        return mDataBinding;
    }
}
