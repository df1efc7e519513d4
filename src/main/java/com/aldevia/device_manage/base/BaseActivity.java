/*
 * Base activity that runs a fixed setup sequence when created: content view from a layout id, then
 * views, listeners and data. It also offers a loading dialog that closes itself on a timer, one
 * toast at a time, and hiding of the soft keyboard when a touch lands outside the focused
 * EditText. The dialog, its image and its animation are built lazily in showLoading and shared
 * with cancelLoading and onDestroy. A single Runnable on one Handler drives the timeout, so a
 * later showLoading call can replace the pending one.
 */
package com.aldevia.device_manage.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aldevia.device_manage.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stored before the abstract init hooks run, so subclasses can read the restored state from
     * initView, initListener or initData.
     */
    protected Bundle savedInstanceState;
    /**
     * cancelToast nulls this field, so showToast always builds a fresh Toast and the previous
     * message disappears at once.
     */
    private Toast toast;


    /**
     * The dialog and ivLoading are created together on the first showLoading call and reused by
     * later calls.
     */
    private AlertDialog dialog;
    private ImageView ivLoading;

    private AnimationDrawable animationDrawable;

    /**
     * Constructed along with the activity, so the timeout callback runs on that thread's looper.
     */
    private final Handler loadingHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks can find and drop the pending timeout before a new
     * one is posted.
     */
    private final Runnable dismissLoading = new Runnable() {
        @Override
        public void run() {
            cancelLoading();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // The content view must be set first so initView can find views in it; listeners then
        // attach to those views, and data loads last.
        setContentView(getContentView());
        initView();
        initListener();
        initData();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();


    protected void showLoading() {
        // Rebuilds both the dialog and the image if either is missing, so the two always come from
        // the same inflated layout.
        if (dialog == null || ivLoading == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.layout_device_manage_loading, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(this, R.style.dialog_transparent).create();
            // Runs only when the user cancels the dialog, which setCancelable(true) allows by back
            // press; a plain dismiss from cancelLoading does not call it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ivLoading != null) {
                        ivLoading.clearAnimation();
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.setView(view);
        }
        // The image's drawable must be an AnimationDrawable; the cast throws otherwise.
        animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
        // Repeated calls while the dialog is open only restart the animation and the timer.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Every call restarts the dismissal timer, so the dialog closes 5000 ms after the latest
        // showLoading call.
        loadingHandler.removeCallbacks(dismissLoading);
        loadingHandler.postDelayed(dismissLoading, 5000);
    }

    protected void cancelLoading() {
        // No-op when loading was never shown or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout so it cannot run after the activity is destroyed.
        loadingHandler.removeCallbacks(dismissLoading);
        cancelLoading();
        super.onDestroy();
    }

    public void showToast(String msg) {
        cancelToast();
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checked only on ACTION_DOWN, so the keyboard test runs once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyBord(view, ev)) {
                if (view != null) {
                    IBinder iBinder = view.getWindowToken();
                    hideSoftInput(iBinder);
                }

            }
        }
        // The event is always passed on, so the tapped view still receives the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否需要隐藏键盘
     *
     * @return true为需要隐藏， false不需要隐藏
     */
    protected boolean isShouldHideKeyBord(View view, MotionEvent event) {
        // Window-relative hit test. Example: an EditText at (100, 200) sized 300×50 spans x
        // 100–400 and y 200–250; a tap at (150, 220) keeps the keyboard, and a tap at (50, 220)
        // hides it. Because the comparisons are strict, a tap exactly on an edge counts as
        // outside. A focused view that is not an EditText never triggers hiding.
        if (view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);// 获取view当前的位置
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int rigth = left + view.getWidth();
            if (event.getX() > left && event.getX() < rigth && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token token
     */
    private void hideSoftInput(IBinder token) {
        // A view that is not attached has no window token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
