/*
 * Shows a toast by adding an inflated view directly to the current top activity's window manager
 * rather than through the system toast service. makeCustomText builds an instance whose ToastMsg
 * the setters fill, and show posts realShow to the main-thread handler. The static isShow flag
 * allows one toast on screen at a time; others wait in the static queue until removeToastView
 * clears the flag and calls showNext. Non-loading toasts remove themselves after hideDelay, while
 * loading toasts stay until cancel.
 */
package com.galnodor.core.toast.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.galnodor.core.BaseApplication;
import com.galnodor.core.R;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * TOAST
 */
public class CustomToast implements IToast{

    /**
     * Main-looper handler shared by all instances; window adds and removals run in runnables
     * posted to it.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;
    private View mView;
    private ToastMsg mToastMsg;
    private Context mContext;
    private CustomToast customToast = this;
    /**
     * Shared by every CustomToast: while one toast is on screen, at most two further toasts wait
     * here. realShow drops any toast that arrives while two are already waiting.
     */
    private static BlockingQueue<CustomToast> queue = new LinkedBlockingDeque<>(2);
    /**
     * Set when realShow claims the screen; cleared by removeToastView or by a failed show.
     */
    private static boolean isShow = false;

    private Runnable mCancelRunnable;
    private Runnable mShowRunnable;

    private CustomToast(ToastMsg toastMsg){
        this.mToastMsg = toastMsg;
        // Built once so the auto-hide and cancel post the same runnable.
        mCancelRunnable = () -> {
            removeToastView();
        };
    }

    /**
     * 创建TOAST，设置好后调用 show() 显示
     *
     * @param msg             文字
     * @param delay           显示时间(ms)，0 为 2000，1 为 3500
     */
    public static synchronized IToast makeCustomText(Context context, CharSequence msg, int delay) {
        // The final hideDelay comes from the second if-chain: delay 0 gives 2000 ms, 1 gives 3500
        // ms, and any other value such as 5000 is kept as milliseconds.
        ToastMsg toastMsg = new ToastMsg();
        toastMsg.msg = String.valueOf(msg);
        if(delay < 2000) {
            toastMsg.hideDelay = 2000;
        }
        if (delay == 0) {
            toastMsg.hideDelay = 2000;
        } else if (delay == 1) {
            toastMsg.hideDelay = 3500;
        } else {
            toastMsg.hideDelay = delay;
        }
        CustomToast toast = new CustomToast(toastMsg);
        return toast.setToastText(msg);
    }

    private synchronized void realShow(ToastMsg msg) {
        if (isShow){
            if (queue.size() < 2) {
                queue.add(this);
            }
            return;
        }
        isShow = true;
        if (mShowRunnable != null) {
            // Drops this instance's own pending show, if any.
            sHandler.removeCallbacks(mShowRunnable);
        }
        // The context is the top activity at this moment, not the one passed to makeCustomText;
        // with none, the toast is skipped and the queue moves on.
        mContext = BaseApplication.getInstance().getCurTopActivity();
        if (mContext == null) {
            isShow = false;
            showNext();
            return;
        }
        // A non-focusable, translucent, wrap-content window using the system toast animation and
        // titled with Toast's class name.
        mShowRunnable = () -> {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mParams = new WindowManager.LayoutParams();
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mParams.format = PixelFormat.TRANSLUCENT;
            mParams.windowAnimations = android.R.style.Animation_Toast;
            mParams.setTitle(Toast.class.getName());
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // 获取自定义的toast的View
            mView = setToastView(mContext, msg);
            // 调用悬浮窗功能显示自定义toast
            if (mContext != null && (!((Activity)mContext).isFinishing())) {
                mWindowManager.addView(mView, mParams);

                // Loading toasts get no timeout, so they stay until cancel runs.
                if(msg.imageType != IToast.IMAGE_TYPE_LOADING){
                    //设置显示时长
                    sHandler.postDelayed(mCancelRunnable, msg.hideDelay);
                }
            } else {
                // Nothing was added, so the flag is cleared here to keep the queue moving.
                mView = null;
                isShow = false;
                showNext();
            }
        };
        sHandler.post(mShowRunnable);
    }

    private void removeToastView() {
        // Also drops a toast that is still waiting in the queue; with no view yet, or on a
        // repeated cancel, it returns at the null check.
        queue.remove(this);
        if (mView == null) {
            return;
        }
        if(mContext != null && !((Activity) mContext).isFinishing()) {
            //取消自定义的toast显示
            if (mWindowManager != null) {
                // Removed only while the view is still attached to a window.
                if (ViewCompat.isAttachedToWindow(mView)){
                    mWindowManager.removeViewImmediate(mView);
                }
            }
        }
        mParams = null;
        mWindowManager = null;
        mView = null;
        // Clearing the shared flag before showNext lets the next toast claim the screen.
        isShow = false;
        showNext();
    }


    private View setToastView(Context context, ToastMsg msg) {
        View contentView = null;
        contentView = LayoutInflater.from(context).inflate(R.layout.sdk_toast_layout, null);
        TextView text = contentView.findViewById(R.id.text_view_info);
        ImageView imageView = contentView.findViewById(R.id.toast_img);

        //设置显示文本
        if (!TextUtils.isEmpty(msg.msg)) {
            text.setText(msg.msg);
        }
        // Gravity needs the laid-out line count, so a one-shot layout listener sets it: two or
        // more lines are left-aligned and a single line is centered.
        text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //noinspection deprecation
                if (text.getLineCount() >= 2) {
                    text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                } else {
                    text.setGravity(Gravity.CENTER);
                }
                text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        //设置图标是否显示
        imageView.setVisibility(msg.isShowImage ? View.VISIBLE
                : View.GONE);

        //根据类型显示对应的图标
        if(msg.imageType == IToast.IMAGE_TYPE_LOADING) {
            imageView.setImageResource(R.drawable.toast_loading);
            Animation circle_anim = AnimationUtils.loadAnimation(BaseApplication.getInstance(),R.anim.sdk_commonlib_rotate_anim_loading);
            LinearInterpolator interpolator = new LinearInterpolator();
            circle_anim.setInterpolator(interpolator);
            imageView.setAnimation(circle_anim);
            imageView.startAnimation(circle_anim);
        } else if(msg.imageType == IToast.IMAGE_TYPE_SUCCESS) {
            imageView.setImageResource(R.drawable.sdk_toast_success);
        } else if(msg.imageType == IToast.IMAGE_TYPE_ERROR) {
            imageView.setImageResource(R.drawable.toast_error);
        }

        return contentView;
    }

    private void showNext(){
        if (queue.size() > 0){
            // The next toast re-enters realShow and picks up its own top activity.
            CustomToast next = queue.remove();
            next.realShow(next.mToastMsg);
        }
    }

    @Override
    public void cancel() {
        // Posted so that removal runs on the main thread.
        sHandler.post(mCancelRunnable);
    }

    @Override
    public void setImageIsVisible(boolean visible) {
        if (mToastMsg != null) {
            mToastMsg.isShowImage = visible;
        }
    }

    @Override
    public void setImageType(int imageType) {
        if (mToastMsg != null) {
            mToastMsg.imageType = imageType;
        }
    }

    @Override
    public IToast setToastDuration(int delay) {
        // Only affects a toast whose show runnable has not yet run; the mapping matches
        // makeCustomText.
        if(delay < 2000) {
            mToastMsg.hideDelay = 2000;
        }
        if (delay == 0) {
            mToastMsg.hideDelay = 2000;
        } else if (delay == 1) {
            mToastMsg.hideDelay = 3500;
        } else {
            mToastMsg.hideDelay = delay;
        }
        return this;
    }

    @Override
    public IToast setToastText(CharSequence msg) {
        if (mToastMsg != null) {
            mToastMsg.msg = msg;
        }
        return customToast;
    }

    @Override
    public void show() {
        // Loading toasts are posted at once; others reach realShow after 200 ms.
        if (mToastMsg.imageType == IToast.IMAGE_TYPE_LOADING) {//loading提示
            sHandler.post(() -> realShow(mToastMsg));
        } else {
            sHandler.postDelayed(() -> realShow(mToastMsg), 200);
        }

    }

    /**
     * Display settings written by the setters and read when the view is built.
     */
    private static class ToastMsg {
        boolean isShowImage;
        CharSequence msg;
        int imageType;
        int hideDelay;
    }
}
