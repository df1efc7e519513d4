/*
 * Base for the app's screens. It adds each activity to a shared activity stack on creation and
 * removes it on destruction, and it styles the status bar whenever a content view is set. It also
 * owns lazily created loading and notice dialogs that subclasses show through helper methods;
 * display is skipped while the activity is finishing or destroyed, and both dialogs are dismissed
 * in onDestroy. The main and login screens close only on a quick second back press, and closing
 * the last stacked activity reopens the main screen. Resources are reset to a default
 * configuration, so the system font scale is not applied.
 */
package com.galnodor.staff.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.RootActivity;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.login.LoginActivity;
import com.galnodor.staff.update.UpdateActivity;
import com.galnodor.staff.widget.LoadingDialog;
import com.galnodor.staff.widget.NoticeDialog;

import helper.ActivityHelper;
import utils.ActivityStackManager;
import utils.ResourceUtils;
import utils.ToastUtils;

/**
 * 基Activity，管理状态栏、Activity栈等
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * Time in ms of the last back press on the main or login screen; a second press within 1500 ms
     * of it closes the screen.
     */
    private long lastBackPressTime;

    /**
     * Created by the first showNoticeDialog or showNoticeDialogWithFlag call; setBackPressDisabled
     * and setConfirmClickListener use it directly, so a notice must have been shown before they
     * run.
     */
    private NoticeDialog noticeDialog;
    /**
     * Created lazily by showLoadingDialog or showLoadingWithDesc and reused for every later show.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only when a subclass calls initActivityHelper; onDestroy unregisters it only if it
     * exists.
     */
    private ActivityHelper activityHelper;

    /**
     * LIGHT_STATUS_BAR, used when dark is true, gives dark status-bar icons; both branches keep
     * LAYOUT_FULLSCREEN, so content is laid out beneath the status bar.
     */
    private void setStatusBarDark(boolean dark) {
        View decorView = getWindow().getDecorView();
        if (dark) {
            //深色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //浅色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /**
     * Runs from each setContentView override, so the content root already has a first child when
     * it is set to fit system windows, which pads it clear of the status bar that
     * LAYOUT_FULLSCREEN lets it extend under; below Lollipop nothing changes.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ResourceUtils.getColor(2131100816));
            ViewGroup contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            contentView.setFitsSystemWindows(true);
            // 设置状态栏深色浅色
            setStatusBarDark(true);
        }
    }



    /**
     * 初始化activityHelper
     */
    public void initActivityHelper() {
        activityHelper = new ActivityHelper();
        activityHelper.register(this);
    }

    /**
     * 隐藏Loading
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Dismissal is skipped while finishing or destroyed, and any exception from the dialog
            // is logged rather than rethrown.
            try {
                if (!isDestroyed() && !isFinishing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("error", getClass().getName() + " " + e.toString());
            }
        }
    }

    /**
     * 设置拦截返回焦点
     * @param disable
     */
    protected void setBackPressDisabled(boolean disable) {
        noticeDialog.setDisableBackPress(disable);
    }

    /**
     * 带loadingdialog子文案
     * @param desc
     */
    public void showLoadingWithDesc(String desc) {
        // Only the description text is set here; the dialog is not shown, so showLoadingDialog is
        // still needed to display it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTvDesc(desc);
    }

    /**
     * 设置dialog按钮点击监听
     * @param listener
     */
    protected void setConfirmClickListener(NoticeDialog.OnConfirmClickListener listener) {
        noticeDialog.setOnConfirmClickListener(listener);
    }

    /**
     * 设置默认配置，不建议修改
     * @return
     */
    @Override
    public Resources getResources() {
        // Every call overwrites the shared Resources with a default Configuration before returning
        // it, so a user font scale or other changed setting never reaches the screen.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Does nothing while finishing or destroyed, or when the dialog is already visible, so
     * repeated request starts produce one dialog; show failures are only logged.
     */
    protected void showLoadingDialog(){
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (loadingDialog.isShowing()) {
                return;
            }
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Log.e("error", getClass().getName() + " " + e.toString());
            }
        }
    }

    /**
     * 显示dialog
     */
    public void showNoticeDialog(String notice){
        // A notice requested while another is visible is dropped, not queued; the dialog object is
        // created even when the activity is finishing, but it is shown only while the activity is
        // alive.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this);
        }
        if (noticeDialog.isShowing()) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        noticeDialog.show(notice);
    }

    /**
     *
     * @param notice
     * @param flag
     */
    public void showNoticeDialogWithFlag(String notice, boolean flag){
        // Same guards as showNoticeDialog; flag is passed unchanged to NoticeDialog.show.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this);
        }
        if (noticeDialog.isShowing()) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        noticeDialog.show(notice,flag);
    }

    @Override
    public void onBackPressed() {
        // Main and login screens need two presses within 1500 ms: a first press at 10000 ms stores
        // the time and shows a toast, a press at 11200 ms gives 1200 < 1500 and finishes, while a
        // press at 12000 ms would restart the window instead.
        if ((this instanceof MainActivity) || (this instanceof LoginActivity)) {
            if (System.currentTimeMillis() - lastBackPressTime < 1500) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast(ResourceUtils.getString(2131821549));
            }
            return;
        }
        if (1 == ActivityStackManager.getInstance().getActivityCount()&&!(this instanceof RootActivity)) {//如果是最后一个activity，且不是主页进入的跳转到主页
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any non-default font scale calls getResources, which puts the configuration back to
        // defaults before the framework handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UpdateActivity is the only screen not locked to portrait.
        if (!(this instanceof UpdateActivity)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Every screen built on this class enters the shared stack here; onBackPressed counts it
        // and onDestroy removes it.
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed so they do not outlive the window, then the activity leaves the
        // stack.
        if(noticeDialog != null) {
            noticeDialog.dismiss();
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        ActivityStackManager.getInstance().removeActivity(this);
        if (activityHelper != null) {
            activityHelper.unregister(this);
        }
    }

    /**
     * Subclasses return false to stop setContentView from changing the status bar.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Status-bar setup runs after the view is attached because initStatusBar reads the first child
     * of the content root.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
    }

    /**
     * Same order as the View overload: attach the layout first, then style the status bar.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
    }
}
