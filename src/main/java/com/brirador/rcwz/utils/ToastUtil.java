package com.brirador.rcwz.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; an empty message shows nothing.
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(UIUtil.getApplicationContext(), msg, duration).show();
    }
}
