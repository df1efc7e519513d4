/*
 * Chooses between two toast implementations per instance. When notifications are disabled for the
 * app it builds a CustomToast, which draws through the window manager; otherwise it builds a
 * SystemToast. Every IToast call is forwarded to the chosen toast.
 */
package com.galnodor.core.toast.toast;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @func Toast 兼容
 */
public class ToastCompat implements IToast{
   private int checkNotification;
   private IToast mIToast;

    public ToastCompat(Context context) {
        // Builds with null text and a duration of -1, which each factory receives unchanged.
        this(context, null, -1);
    }

    ToastCompat(Context context, CharSequence text, int duration){
        // The check uses the caller's context; only afterwards is it swapped for the application
        // context handed to the factories.
        checkNotification = !isNotificationEnabled(context)? 1:0;

        context = context.getApplicationContext();
        if(checkNotification == 1) {
            mIToast = CustomToast.makeCustomText(context,text,duration);;
        } else {
            mIToast = SystemToast.makeCustomText(context,text,duration);
        }
    }

    /**
     * 功能 : 判断App是否打开通知
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    /**
     * Returns true when the check can't be made: on versions below KITKAT, and whenever any step
     * throws.
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean isOpened = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于等于24
                NotificationManager mNM = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                isOpened = mNM.areNotificationsEnabled();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                // Below API 24, reads AppOpsManager's OP_POST_NOTIFICATION constant and calls
                // checkOpNoThrow by reflection; notifications count as enabled only if the result
                // is MODE_ALLOWED.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                int value = (int) opPostNotificationValue.get(Integer.class);
                isOpened = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况 默认打开权限
            isOpened = true;
        }
        return isOpened;
    }


    /**
     * 消息提示, 根据是否显示通知权限改变提示形式。
     * @param context
     * @param text
     * @return
     */
    public static IToast makeText(Context context, CharSequence text) {
        // Passes Toast.LENGTH_SHORT, which is 0: a CustomToast maps that to 2000 ms, and a
        // SystemToast uses it as its short duration.
        return new ToastCompat(context, text, Toast.LENGTH_SHORT);
    }

    @Override
    public void cancel() {
        if(mIToast != null) {
            mIToast.cancel();
        }
    }

    @Override
    public void setImageIsVisible(boolean visible) {
        if(mIToast != null) {
            mIToast.setImageIsVisible(visible);
        }
    }

    @Override
    public void setImageType(int imageType) {
        if(mIToast != null) {
            mIToast.setImageType(imageType);
        }
    }

    /**
     * Returns the wrapped toast, not this wrapper, so chained calls continue on the inner toast;
     * returns null if none was built.
     */
    @Override
    public IToast setToastDuration(int delay) {
        if(mIToast != null) {
            return mIToast.setToastDuration(delay);
        }
        return null;
    }

    @Override
    public IToast setToastText(CharSequence msg) {
        if(mIToast != null) {
            return mIToast.setToastText(msg);
        }
        return null;
    }

    @Override
    public void show() {
        if(mIToast != null) {
            mIToast.show();
        }
    }
}
