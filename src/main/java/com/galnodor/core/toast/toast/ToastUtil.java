/*
 * Static helpers that turn a string resource or text into a toast. Success, error and plain
 * messages go through ToastCompat with an icon type and visibility. Loading toasts always use
 * CustomToast and are returned so the caller can cancel them. showCenter shows a plain centered
 * system toast with its own layout. Null contexts and empty messages make each helper return
 * without showing anything.
 */
package com.galnodor.core.toast.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnodor.core.BaseApplication;
import com.galnodor.core.R;

public class ToastUtil {
    /**
     * Resolves the resource first; a lookup that throws or yields an empty string shows nothing.
     * Only the first isShowStatus value is used, and false is assumed when none is given.
     */
    public static void showToast(Context context, int messageId, boolean isLong, boolean... isShowStatus) {
        if(context == null) {
            return;
        }
        String message = null;
        try {
            message = context.getString(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if(isShowStatus.length > 0) {
            showToast(context,message,isLong,isShowStatus[0]);
        } else {
            showToast(context,message,isLong,false);
        }
    }

    /**
     * Uses the success icon type; whether the icon shows depends on isShowStatus, and makeToast
     * hides it when none is passed.
     */
    public static void showToast(Context context, CharSequence message, boolean isLong
            , boolean... isShowStatus) {
        makeToast(context,message,isLong,IToast.IMAGE_TYPE_SUCCESS,isShowStatus);
    }

    public static void showError(Context context, int messageId, boolean isLong) {
        if(context == null) {
            return;
        }
        String message = null;
        try {
            message = context.getString(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showError(context, message, isLong);
    }

    public static void showError(Context context, CharSequence message, boolean isLong) {
        makeToast(context,message,isLong,IToast.IMAGE_TYPE_ERROR,true);
    }

    public static void showSuccess(Context context, int messageId, boolean isLong) {
        if(context == null) {
            return;
        }
        String message = null;
        try {
            message = context.getString(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showSuccess(context, message, isLong);
    }

    public static void showSuccess(Context context, CharSequence message, boolean isLong) {
       makeToast(context,message,isLong,IToast.IMAGE_TYPE_SUCCESS,true);
    }

    private static void makeToast(Context context, CharSequence message, boolean isLong, int type, boolean... isShowStatus) {
        if(context == null) {
            return;
        }

        if(TextUtils.isEmpty(message)) {
            return;
        }
        IToast iToast = ToastCompat.makeText(context,message);
        // A short toast passes 1: CustomToast turns it into 3500 ms and SystemToast hands it to
        // Toast.setDuration. Otherwise the LENGTH_SHORT duration from ToastCompat.makeText stays,
        // which is 2000 ms for CustomToast.
        if(!isLong) {
            iToast.setToastDuration(1);
        }

        if (isShowStatus.length > 0) {
            iToast.setImageIsVisible(isShowStatus[0]);
        } else {
            iToast.setImageIsVisible(false);
        }

        iToast.setImageType(type);
        iToast.show();
    }

    public static IToast showLoading(Context context, int messageId){
        if(context == null) {
            return null;
        }
        String message = null;
        try {
            message = context.getString(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(message)) {
            return null;
        }
       return showLoading(context, message);
    }

    public static IToast showLoading(Context context, CharSequence message){
        if(context == null) {
            return null;
        }

        if(TextUtils.isEmpty(message)) {
            return null;
        }

        // Delay 0 gives CustomToast a 2000 ms hideDelay, but loading toasts never auto-hide, so
        // the returned toast must be cancelled to remove it. Unlike ToastCompat, this path ignores
        // the notification setting.
        IToast iToast =  CustomToast.makeCustomText(context, message,0);
        iToast.setImageIsVisible(true);
        iToast.setImageType(IToast.IMAGE_TYPE_LOADING);
        iToast.show();
        return iToast;
    }

    public static void showShort(int messageId) {
       // Passes true for isLong, so setToastDuration is not called and ToastCompat's LENGTH_SHORT
       // stays.
       showToast(BaseApplication.getInstance().getCurTopActivity(), messageId, true);
    }

    public static void showCenter(int messageId) {
        Context context = BaseApplication.getInstance().getCurTopActivity();
        // With no top activity, getString throws a NullPointerException that is caught; the
        // message stays empty, and showCenter returns without showing anything.
        String message = "";
        try {
            message = context.getString(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showCenter(message);
    }

    public static void showCenter(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        Context context = BaseApplication.getInstance().getCurTopActivity();
        if (context == null) {
            return;
        }
        // Builds a fresh system Toast each time with the common_toast_center layout, centered with
        // no offset and a short duration.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_center, null);
        TextView textView = view.findViewById(R.id.tv_message);
        textView.setText(string);
        Toast toast;

        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShort(String message){
        showToast(BaseApplication.getInstance().getCurTopActivity(), message, true);
    }
}
