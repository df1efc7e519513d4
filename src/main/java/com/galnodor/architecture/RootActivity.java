/*
 * Base activity that builds a shared screen frame and answers the INetworkUiHandler callbacks
 * against it. The frame has a header, a network-error panel, a content area and a loading overlay
 * created on demand. onCreate applies the transparent status bar, inflates base_root_layout into
 * rootView and registers the activity with ActivityManagerUtils, which onDestroy undoes.
 * generateContentView fills the frame fields from a view holding rl_root and inflates the subclass
 * layout into content_view. The header setters, showErrorView and showLoading read those fields,
 * so they need it to have run first. Subclasses tune the frame through hasHeader,
 * isImmersionBarEnabled, getRootViewBgColor and refreshData.
 */
package com.galnodor.architecture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.BarUtils;
import com.galnodor.core.toast.toast.ToastUtil;
import com.galnodor.core.util.ActivityManagerUtils;
import com.galnodor.http.INetworkUiHandler;

import v2.ClickTracker;

/**
 * 通用的Activity基类
 * <p>
 * 包含的内容：
 * <li>
 * 1.网络访问状态的统一提示
 * <li>定制化第一处 {@link RootActivity#isImmersionBarEnabled()}
 * <li>定制化第二处 {@link RootActivity#getRootViewBgColor()}
 * <li>定制化第三处 {@link RootActivity#hasHeader()}
 * <li>定制化第四处 {@link RootActivity#refreshData()}
 */
public abstract class RootActivity extends AppCompatActivity implements INetworkUiHandler {

    /**
     * Set only by generateContentView; the loading overlay is added to and removed from this
     * layout.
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
    protected ViewGroup fragmentContent;
    /**
     * rootView is inflated in onCreate without a parent. contentView is the first child of
     * content_view once generateContentView has run. loadingView is inflated on the first
     * showLoading(true) and reused afterwards.
     */
    protected View rootView = null, contentView, loadingView;
    protected Context context;

    public void setHeaderBackListener(View.OnClickListener listener) {
        headerView.setBackListener(listener);
    }

    public void setHeaderTitle(CharSequence title) {
        headerView.setTitle(title);
    }

    public void setHeaderTitle(final int titleId) {
        headerView.setTitle(titleId);
    }

    /**
     * 设置顶部标题栏的颜色
     */
    public void setTitleBarColor(int colorId) {
        // Below API 21 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorId));

            // For this colour the status bar colour is set, but the icon style flags are left as
            // they were.
            if (colorId == R.color.color_f39800){
                return;
            }
            // 浅色背景使用深色状态栏文字
            double b = ColorUtils.calculateLuminance(ContextCompat.getColor(this, colorId));
            // calculateLuminance returns 0 to 1, so white (1.0) gets dark status-bar icons and
            // black (0.0) takes the else branch. setSystemUiVisibility replaces all flags, so the
            // else branch also clears any earlier light-status-bar flag.
            if (b >= 0.5) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @Override
    public void showErrorView(boolean isShow) {
        netErrView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isShow) {
        // A finishing activity gets no overlay changes.
        if (this.isFinishing()) {
            return;
        }
        if (isShow) {
            if (loadingView == null) {
                loadingView = LayoutInflater.from(this).inflate(R.layout.base_loading_layout, null);
                // Setting even a null click listener makes the view clickable, so taps on the
                // overlay are consumed instead of reaching the content beneath.
                loadingView.setOnClickListener(null);
            }
            View view = loadingView.findViewById(R.id.animation_view);
            // Adding a view that already has a parent would throw, so repeated showLoading(true)
            // calls only restart the animation.
            if (loadingView.getParent() == null) {
                // -1 is MATCH_PARENT for both width and height, and being added last puts the
                // overlay above the other children.
                rootLayout.addView(loadingView, -1, -1);
            }
            if (view != null) {
                // A fresh animation is loaded on every call, so the spin restarts from the
                // beginning.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_loading);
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

    private void onLoadingViewRemoved(View view) {
        View animationView = view.findViewById(R.id.animation_view);
        if (animationView != null) {
            animationView.clearAnimation();
        }
    }

    /**
     * 初始化基础控件，并把子布局加载到内容区域
     *
     * @param view          布局文件xml的View
     * @param contentViewId 子view的资源id
     * @return 根布局
     */
    protected View generateContentView(View view, int contentViewId) {
        //初始化控件
        rootLayout = view.findViewById(R.id.rl_root);
        headerView = view.findViewById(R.id.base_header);
        netErrView = view.findViewById(R.id.net_err_layout);
        rootLayout.setBackgroundColor(getRootViewBgColor());
        view.findViewById(R.id.immersion_view).setVisibility(isImmersionBarEnabled() ? View.VISIBLE : View.GONE);
        // The refresh button calls refreshData, which is empty unless overridden.
        view.findViewById(R.id.refresh_btn).setOnClickListener(v -> {
            ClickTracker.onClick(v);
            refreshData();
        });
        if (hasHeader()) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setBackIcon(R.drawable.base_back);
            // The default back action closes the activity; setHeaderBackListener can replace it
            // afterwards.
            setHeaderBackListener(v -> {
                ClickTracker.onClick(v);
                finish();
            });
        } else {
            headerView.setVisibility(View.GONE);
        }
        // With a non-null root, View.inflate attaches the new layout to content_view and returns
        // content_view itself. So fragmentContent is that container, and child 0 is the inflated
        // layout only if the container started empty.
        fragmentContent = (ViewGroup) View.inflate(this, contentViewId, rootLayout.findViewById(R.id.content_view));
        contentView = fragmentContent.getChildAt(0);
        // Returns the rl_root layout, not the view that was passed in.
        return rootLayout;
    }

    /**
     * 是否显示header
     *
     * @return true:显示
     */
    protected boolean hasHeader() {
        return true;
    }

    /**
     * 刷新数据
     * 网络错误后可以刷新，可以被重写
     */
    protected void refreshData() {

    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected int getRootViewBgColor() {
        return getResources().getColor(R.color.color_fafafa);
    }

    /// <editor-fold desc="生命周期">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and sets a transparent status bar in light mode, with dark
        // icons.
        if (isImmersionBarEnabled()) {
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
            BarUtils.setStatusBarLightMode(this, true);
        }
        super.onCreate(savedInstanceState);

        this.context = this;
        this.rootView = LayoutInflater.from(this).inflate(R.layout.base_root_layout, null);

        // Registration here is paired with removal in onDestroy.
        ActivityManagerUtils.getManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getManager().removeActivity(this);
        super.onDestroy();
    }
    /// </editor-fold>

    /// <editor-fold desc="INetworkUiHandler">
    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    protected void showToast(String msg) {
        ToastUtil.showShort(msg);
    }
    /// </editor-fold>

    /// <editor-fold desc="封装startActivity">
    protected void startActivity(Class<?> destActivity) {
        startActivity(new Intent(this, destActivity));
    }

    protected void startActivity(Class<?> destActivity, Bundle extra) {
        Intent intent = new Intent(this, destActivity);
        // A null extra starts the activity with no extras rather than failing.
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> destActivity, int requestCode, Bundle extra) {
        Intent intent = new Intent(this, destActivity);
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivityForResult(intent, requestCode);
    }
    /// </editor-fold>
}
