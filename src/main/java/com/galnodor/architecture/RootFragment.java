/*
 * Base fragment that builds the same shared frame as the activity base class and answers
 * INetworkUiHandler callbacks against it. The frame has a header, a network-error panel, a content
 * container and a loading overlay created on demand. onCreateView first calls the subclass's
 * initParam, then inflates base_root_layout and fills the frame fields through initHeaderView
 * before returning the root. Lifecycle and visibility changes are reported to ClickTracker before
 * the superclass handles them. A static timer offers an 800 ms repeat-click filter.
 */
package com.galnodor.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnodor.core.toast.toast.ToastUtil;
import com.galnodor.http.INetworkUiHandler;

import v2.ClickTracker;

/**
 * 使用为布局来源作为根布局的Fragment
 * <p>
 * 包含的内容：
 * <li>
 * 1.网络访问状态的统一提示
 * <li>1.1.定制化第一处 {@link RootFragment#getRootViewBgColor()}
 * <li>1.2.定制化第二处 {@link RootFragment#hasHeader()}
 * <li>1.3.定制化第三处 {@link RootFragment#refreshData()}
 */
public abstract class RootFragment extends Fragment implements INetworkUiHandler {

    /**
     * 基布局控件
     */
    protected RelativeLayout rootLayout;
    /**
     * 头部的view
     */
    protected HeaderView headerView;
    /**
     * 网络错误的view
     */
    protected LinearLayout netErrView;
    /**
     * 中部的主体view
     */
    protected ViewGroup contentView;
    protected View rootView = null;
    /**
     * Static, so the click window is shared by every instance of every subclass.
     */
    private static long lastClickTime;
    /**
     * 加载view
     */
    protected View loadingView;

    /**
     * Returns true when less than 800 ms have passed since the last accepted click, and only
     * accepted clicks update the time. Clicks at 1000, 1500 and 2000 ms give false, true, false:
     * 1500 is 500 ms after 1000, but 2000 is 1000 ms after it. A difference of 0 or less counts as
     * accepted.
     */
    private static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeDifference = time - lastClickTime;
        if (0 < timeDifference && timeDifference < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 是否显示header
     *
     * @return true:显示
     */
    protected boolean hasHeader() {
        return true;
    }

    protected int getRootViewBgColor() {
        return getResources().getColor(R.color.color_fafafa);
    }

    /**
     * 初始化控件
     */
    protected void initHeaderView(@NonNull View view) {
        // 初始化控件
        rootLayout = view.findViewById(R.id.rl_root);
        headerView = view.findViewById(R.id.base_header);
        netErrView = (LinearLayout) view.findViewById(R.id.net_err_layout);
        rootLayout.setBackgroundColor(getRootViewBgColor());
        // The refresh button calls refreshData, which is empty unless overridden.
        view.findViewById(R.id.refresh_btn).setOnClickListener(v -> {
            ClickTracker.onClick(v);
            refreshData();
        });
        if (hasHeader()) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setBackIcon(R.drawable.base_back);
            // Back closes the hosting activity, not just this fragment.
            headerView.setBackListener(v -> {
                ClickTracker.onClick(v);
                getActivity().finish();
            });
        } else {
            headerView.setVisibility(View.GONE);
        }
        // Unlike the activity version, contentView is the content_view container itself, and no
        // subclass layout is inflated into it here.
        contentView = (ViewGroup) rootLayout.findViewById(R.id.content_view);
    }

    /**
     * 视图初始化，可以被重写
     */
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParam runs before any view exists, so it must not touch the frame fields.
        initParam();
        // A new frame is built on each call, replacing rootView and the frame fields.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.base_root_layout, null);
        initHeaderView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        // Each lifecycle hook reports to ClickTracker before calling the superclass.
        ClickTracker.trackResume(this);
        super.onResume();
    }

    public void setHeaderTitle(CharSequence title) {
        headerView.setTitle(title);
    }

    public void setHeaderTitle(final int titleId) {
        headerView.setTitle(titleId);
    }

    @Override
    public void showErrorView(boolean isShow) {
        netErrView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips overlay changes when detached from an activity or when the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isShow) {
            // Overlay handling matches the activity base class. It is inflated once and made
            // clickable so it consumes taps, added full-size above the other children when it has
            // no parent, and its animation restarts on each show.
            if (loadingView == null) {
                loadingView = LayoutInflater.from(getContext()).inflate(R.layout.base_loading_layout, null);
                loadingView.setOnClickListener(null);
            }
            View view = loadingView.findViewById(R.id.animation_view);
            if (loadingView.getParent() == null) {
                rootLayout.addView(loadingView, -1, -1);
            }
            if (view != null) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim_loading);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                view.setAnimation(animation);
                view.startAnimation(animation);
            }
        } else {
            // Hiding before the overlay was ever created does nothing.
            if (loadingView != null) {
                rootLayout.removeView(loadingView);

                View view = loadingView.findViewById(R.id.animation_view);
                if (view != null) {
                    view.clearAnimation();
                }
            }
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ClickTracker.trackHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 数据初始化
     */
    protected abstract void initParam();

    /**
     * 业务逻辑处理
     */
    protected abstract void doBusiness();

    /**
     * 刷新数据
     * 网络错误后可以刷新，可以被重写
     */
    protected void refreshData() {

    }
}
