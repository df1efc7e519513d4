/*
 * Base activity that records each instance in ActivityStack from onCreate to onDestroy. After
 * setContentView, when isStatusBarColor allows, it colours the status bar white with dark content.
 * It resets resources to the default configuration on every access so the app's text does not
 * follow the system font scale. It lazily creates one LoadingDialog and one ConfirmDialog2 per
 * activity, reuses them for every show call, and dismisses both in onDestroy. Pressing back on the
 * last recorded activity opens the /app/main route before this activity closes.
 */
package com.galnodor.common.oldarch.activity;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.R;
import com.galnodor.common.oldarch.widget.LoadingDialog;

import app.util.ActivityStack;
import app.util.ResourceUtils2;

import dialog2.ConfirmDialog2;

import binder.ViewBinder;

public class BaseActivity extends AppCompatActivity {


    private long clickBackTime;

    private ConfirmDialog2 noticeDialog;
    private LoadingDialog loadingDialog;
    private ViewBinder easyBind;
    /**
     * dark true adds LIGHT_STATUS_BAR, which draws status bar icons dark for a light background;
     * false uses LAYOUT_STABLE instead. Both keep LAYOUT_FULLSCREEN, so content is laid out under
     * the status bar.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = this.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected boolean isSetScreenOrientationPortrait() {
        return true;
    }

    /**
     * Must run after a content view exists, because it reads the first child of the content frame.
     * Setting fitsSystemWindows on that child pads it below the status bar that the fullscreen
     * flag would otherwise let it overlap.
     */
    private void setStatusBarColor() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(ResourceUtils2.getColor(R.color.white_ffffff));

            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);

            ((ViewGroup) mContentView.getChildAt(0)).setFitsSystemWindows(true);
            //设置状态栏中字体的颜色为黑色
            setAndroidNativeLightStatusBar(true);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        // Status bar setup follows super so that the new layout is already in the content frame;
        // subclasses switch it off by overriding isStatusBarColor.
        super.setContentView(layoutResID);
        if (isStatusBarColor()) {
            setStatusBarColor();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (isStatusBarColor()) {
            setStatusBarColor();
        }
    }

    public void bindLayout() {
        // Kept in a field so onDestroy can unbind this activity.
        easyBind = new ViewBinder();
        easyBind.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed here and removed in onDestroy; onBackPressed reads the stack size to detect the
        // last screen.
        ActivityStack.getInstance().push(this);
    }

    /**
     * 是否需要设置状态栏颜色
     */
    protected boolean isStatusBarColor() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog exists only if a show or message call created it, so both are null-checked
        // before dismissal.
        if (null != noticeDialog) {
            noticeDialog.dismiss();
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        ActivityStack.getInstance().remove(this);

        if (easyBind != null)
            easyBind.unbind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration, including fontScale, to defaults on the shared
        // Resources before returning it, so text sizes stay at the default scale.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected void showLoadingDialog() {
        // Does nothing on a finishing or destroyed activity. The dialog is built once and reused,
        // and a call while it is already visible does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Log.e("error",getClass().getName()+" "+e.toString());
            }
        }
    }

    /**
     * Creates the dialog if needed, so the message can be set before showLoadingDialog runs.
     */
    public void setLoadingMessage(String meg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTvDesc(meg);
    }

    protected void dismissLoadingDialog() {
        // Does nothing when no loading dialog was ever created; dismissal is also skipped once the
        // activity is finishing or destroyed.
        if (null == loadingDialog) {
            return;
        }
        try {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            loadingDialog.dismiss();
        } catch (Exception e) {
            Log.e("error",getClass().getName()+" "+e.toString());
        }

    }

    /**
     * Requires noticeDialog to exist, which means a prior showNoticeDialog call; the same holds
     * for setNoticeDialogListener.
     */
    protected void setDisableNoticeDialogBack(boolean isDisable) {
        noticeDialog.setBackBlocked(isDisable);
    }

    protected void setNoticeDialogListener(ConfirmDialog2.ConfirmClickListener listener) {
        noticeDialog.setConfirmListener(listener);
    }

    public void showNoticeDialog(String msg) {

        if (null == noticeDialog) {
            noticeDialog = new ConfirmDialog2(this);
        }
        // A message that arrives while the dialog is already visible is dropped; it is neither
        // queued nor swapped in for the shown text.
        if (!noticeDialog.isShowing() && !isDestroyed() && !isFinishing()) {
            noticeDialog.show(msg);
        }
    }

    public void showNoticeDialog(String msg, boolean isDisableOutside) {
        if (null == noticeDialog) {
            noticeDialog = new ConfirmDialog2(this);
        }
        if (!noticeDialog.isShowing() && !isDestroyed() && !isFinishing()) {
            noticeDialog.showWithCancelButton(msg, isDisableOutside);
        }
    }

    @Override
    public void onBackPressed() {
        // When this is the only recorded activity, the main route is opened first, and super then
        // finishes this one as usual.
        if (1 == ActivityStack.getInstance().size()) {
            ARouter.getInstance().build("/app/main").navigation();
        }
        super.onBackPressed();
    }


}
