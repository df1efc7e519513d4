/*
 * Base activity that creates its data binding by reflection from its own generic type argument and
 * uses the binding's root as the content view. It then paints a white status bar with dark icons,
 * and calls onDataBindingCreated and initData in that order. It also provides a loading dialog
 * that closes itself after a timeout, toasts through the ToastUtil singleton, and hiding of the
 * keyboard with focus clearing on outside touches. Permission checks first show a hint through
 * PermissionHintHelper and then return whether the permission is granted. The binding lives from
 * onCreate until it is unbound in onDestroy.
 */
package com.aldevia.device_manage.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.ReflectUtil;
import com.aldevia.device_manage.utils.ToastUtil;

import app.util.PermissionHintHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDataBoundActivity<T extends ViewDataBinding>
        extends AppCompatActivity {

    /**
     * Set in onCreate, unbound in onDestroy, and exposed to subclasses through getDataBinding.
     */
    private T mDataBinding;
    private Toast toast;

    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before its root can become the content view.
        mDataBinding = createDataBinding();
        setContentView(mDataBinding.getRoot());
        // Must run after setContentView, because it reads the first child of the content frame,
        // which is the binding root.
        setStatusBarColor();
        onDataBindingCreated(mDataBinding);
        initData();
    }

    private T createDataBinding() {
        // Only the direct superclass is read, so the subclass must extend BaseDataBoundActivity
        // itself with a concrete binding class. An intermediate plain class yields a Class rather
        // than a ParameterizedType, and the cast fails.
        Type type = getClass().getGenericSuperclass();
        Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
        for (int i = 0; i < trueType.length; i++) {
            if (ViewDataBinding.class.isAssignableFrom((Class<?>) trueType[i])) {
                return (T) ReflectUtil.reflectDataBinding(
                        (Class<ViewDataBinding>) trueType[i], getLayoutInflater());
            }
        }
        // Reached when no type argument is a ViewDataBinding class.
        throw new IllegalAccessError("Cannot access data binding class, please " +
                "check your actual type arguments.");
    }

    protected abstract void onDataBindingCreated(T binding);

    private void setStatusBarColor() {
        // Window status bar colouring exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_ffffff));

            // LAYOUT_FULLSCREEN lets content draw under the status bar, so fitsSystemWindows on
            // the binding root pads it back below the bar.
            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            mChildView.setFitsSystemWindows(true);
            // Always called with true, so the status bar icons are always set to dark on the white
            // bar.
            setAndroidNativeLightStatusBar(true);
        }
    }

    /**
     * 设置状态栏图标颜色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility replaces the whole flag set; LIGHT_STATUS_BAR takes effect
            // only on API 23 and later.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }

        // The dialog is dismissed whether or not it is showing, and the animation is stopped
        // first.
        if (dialog != null) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            dialog.dismiss();
        }
    }

    protected abstract void initData();

    public final void showLoading() {
        if (dialog == null || ivLoading == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.layout_device_manage_loading, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(this, R.style.dialog_transparent).create();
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
        animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Each call posts its own 5000 ms timer on a new Handler and none are removed, so the
        // earliest pending timer closes the dialog. For example, calls at 0 s and 3 s both end at
        // 5 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelLoading();
            }
        }, 5000);
    }

    public final void cancelLoading() {
        // A timer that fires after the activity is finishing or destroyed does nothing here;
        // onDestroy handles the dismissal itself.
        if (dialog != null && dialog.isShowing()
                && !isFinishing()
                && !isDestroyed()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            dialog.dismiss();
        }
    }

    @SuppressLint("ShowToast")
    public final void showToast(String msg) {
        // Delegates to the ToastUtil singleton, so toast replacement is handled there.
        ToastUtil.getInstance().shortToast(msg);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyBord(view, ev)) {
                if (view != null) {
                    IBinder iBinder = view.getWindowToken();
                    hideSoftInput(iBinder);
                    // Also clears focus so the EditText gives up the cursor once the keyboard is
                    // hidden.
                    view.clearFocus();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否需要隐藏键盘
     *
     * @return true为需要隐藏， false不需要隐藏
     */
    protected boolean isShouldHideKeyBord(View view, MotionEvent event) {
        // Uses the same strict window-coordinate hit test as BaseActivity: a tap outside the
        // focused EditText's bounds hides the keyboard.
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
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected final T getDataBinding() {
        return mDataBinding;
    }

    protected boolean checkPermission(String permission) {
        // The hint call comes before the check and runs on every call; the method returns true
        // only for PERMISSION_GRANTED.
        PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(this, permission);
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
