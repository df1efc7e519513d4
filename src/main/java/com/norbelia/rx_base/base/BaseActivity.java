/*
 * Base for activities. onCreate sets a white status bar, runs ARouter field injection and asks for
 * the write storage permission on API 23 and later. It then calls the subclass hooks createView,
 * init and initEvent in that order. A touch outside the focused EditText hides the soft keyboard.
 * One lazily built, non-cancelable loading dialog runs a frame animation from showLoading until
 * dismissLoading, and onDestroy also dismisses it.
 */
package com.norbelia.rx_base.base;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.utils.ScreenBarUtils;

public abstract class BaseActivity extends AppCompatActivity implements IBaseContract.IBaseView {

    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));
        // Injection runs before the subclass hooks, so injected fields are already set when
        // createView and init read them.
        ARouter.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //是否开启写入存储权限
            int permission = checkSelfPermission(WRITE_EXTERNAL_STORAGE);
            //没有写入权限
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //重新申请写入权限
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        // Subclasses can rely on this order: whatever createView sets up exists before init and
        // initEvent run.
        createView();
        init();
        initEvent();
    }

    /**
     * Generic shorthand for findViewById; if the assigned type does not match the view, a
     * ClassCastException is thrown at the call site.
     */
    public <T extends View> T $(int id) {
        return findViewById(id);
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideInput(v, ev)) {
                KeyboardUtils.hideSoftInput(v);
                if (v != null) {
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touched view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. The bounds are strict: with left 100 and width 200, right is 300, and a touch at
     * x 300 counts as outside. A null event or a non-EditText focus gives false.
     */
    public boolean shouldHideInput(View v, MotionEvent event) {
        if (event != null) {
            if (v instanceof EditText) {
                int[] leftTop = {0, 0};
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (!(event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    @Override
    public void showLoading() {
        // The view and dialog are built together, so if either is missing both are rebuilt.
        if (null == dialog || null == ivLoading) {
            View view = LayoutInflater.from(this).inflate(R.layout.rx_loading_layout, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(BaseActivity.this, R.style.dialog_transparent).create();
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
        // The image in rx_loading_layout must hold an AnimationDrawable, or this cast fails; the
        // drawable is kept so dismissLoading can stop it.
        animationDrawable = (AnimationDrawable) (ivLoading).getDrawable();
        animationDrawable.start();
        // The check keeps repeated showLoading calls from showing the dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super closes a dialog that is still showing as the activity goes away.
        dismissLoading();
        super.onDestroy();
    }

    public abstract void createView();

    public abstract void init();

    public abstract void initEvent();
}
