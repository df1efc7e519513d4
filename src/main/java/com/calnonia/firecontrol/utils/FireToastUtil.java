/*
 * Shows success, error, loading and plain toasts, either for a given Context or for the top
 * Activity held by BaseApplication. Resource-id overloads resolve the string first, log any lookup
 * failure and forward to the CharSequence overloads. Those end in makeToast, except showCenter,
 * which inflates its own centred layout, and showLoading, which uses CustomToast. Empty text or a
 * null context makes each method return without showing anything, and the loading methods then
 * return null.
 */
package com.calnonia.firecontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnonia.firecontrol.R;
import com.galnodor.core.BaseApplication;
import com.galnodor.core.toast.toast.CustomToast;
import com.galnodor.core.toast.toast.IToast;
import com.galnodor.core.toast.toast.ToastCompat;

public class FireToastUtil {
    /**
     * show_img is an optional flag: its first element sets whether the icon shows, and when absent
     * the icon is hidden. The duration is changed only for long toasts, keeping whatever duration
     * ToastCompat.makeText set otherwise.
     */
    private static void makeToast(Context context, CharSequence text, boolean is_short, int imageType, boolean... show_img) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        IToast toast = ToastCompat.makeText(context, text);
        if (!is_short) {
            toast.setToastDuration(Toast.LENGTH_LONG);
        }
        if (show_img.length > 0) {
            boolean isShowImage = show_img[0];
            toast.setImageIsVisible(isShowImage);
        } else {
            toast.setImageIsVisible(false);
        }
        toast.setImageType(imageType);
        toast.show();
    }

    /**
     * Bypasses makeToast to build a plain Toast from custom_toast_layout at screen centre, with no
     * icon and always the short duration. It needs a top Activity; with none it does nothing.
     */
    public static void showCenter(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Activity activity = BaseApplication.getInstance().getCurTopActivity();
        if (activity == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_toast_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_message);
        tvContent.setText(text);
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public static void showError(Context context, CharSequence error_content, boolean is_show_short) {
        makeToast(context, error_content, is_show_short, IToast.IMAGE_TYPE_ERROR, true);
    }

    /**
     * A missing resource is caught and logged, which leaves text null and returns null instead of
     * a toast.
     */
    public static IToast showLoading(Context context, int string_resId) {
        if (context == null) {
            return null;
        }

        String text = null;
        try {
            text = context.getString(string_resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(text)) {
            return showLoading(context, text);
        }
        return null;
    }

    /**
     * The top Activity may be null, and makeToast then ignores the call.
     */
    public static void showShort(String text) {
        Activity activity = BaseApplication.getInstance().getCurTopActivity();
        showToast(activity, text, true);
    }

    public static void showShort(int resId) {
        Activity activity = BaseApplication.getInstance().getCurTopActivity();
        showToast(activity, resId, true);
    }

    /**
     * A null top Activity makes getString throw; the catch leaves text as "", which
     * showCenter(String) ignores.
     */
    public static void showCenter(int resId) {
        Context context = BaseApplication.getInstance().getCurTopActivity();
        String text = "";
        try {
            text = context.getString(resId);
        }catch (Exception e) {
            e.printStackTrace();
        }
        showCenter(text);
    }

    public static void showSuccess(Context context, CharSequence success_content, boolean isShort) {
        makeToast(context, success_content, isShort, IToast.IMAGE_TYPE_SUCCESS, true);
    }

    /**
     * The first isShowImage value, when given, controls the icon; otherwise the icon is hidden.
     * Resolving the id here means an unknown id is logged rather than thrown.
     */
    public static void showToast(Context context, int string_resId, boolean isShort, boolean... isShowImage) {
        int stringId = string_resId;
        boolean is_short = isShort;

        if (context != null) {
            String text = null;
            try {
                text = context.getString(stringId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(text)) {
                if (isShowImage.length > 0) {
                    boolean isShow = isShowImage[0];
                    showToast(context, text, is_short, isShow);
                } else {
                    showToast(context, text, is_short, false);
                }
            }
        }
    }

    /**
     * Uses the same resolve-then-forward pattern as showToast(int), and the forwarded call always
     * shows the error icon.
     */
    public static void showError(Context context, int string_resId, boolean is_show_short) {
        int stringId = string_resId;
        boolean isShort = is_show_short;
        if (context != null) {
            String text = null;
            try {
                text = context.getString(stringId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(text)) {
                showError(context, text, isShort);
            }
        }
    }

    public static void showSuccess(Context context, int string_resId, boolean is_show_short) {
        int stringId = string_resId;
        CharSequence text = null;
        boolean isShort = is_show_short;

        if (context != null) {
            try {
                text = context.getString(stringId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(text)) {
                showSuccess(context, text, isShort);
            }
        }
    }

    /**
     * Always shows the loading icon with the short duration, and returns the shown toast, or null
     * when nothing was shown.
     */
    public static IToast showLoading(Context context, CharSequence loading_text) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(loading_text)) {
            return null;
        }
        IToast toast = CustomToast.makeCustomText(context, loading_text, Toast.LENGTH_SHORT);
        toast.setImageIsVisible(true);
        toast.setImageType(IToast.IMAGE_TYPE_LOADING);
        toast.show();
        return toast;
    }

    /**
     * Plain toasts pass the success image type, so if the icon is turned on, it is the success
     * icon.
     */
    public static void showToast(Context context, CharSequence text, boolean isShort, boolean... isShowImage) {
        makeToast(context, text, isShort, IToast.IMAGE_TYPE_SUCCESS, isShowImage);
    }
}
