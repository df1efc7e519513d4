/*
 * Wraps the toast's internal handler so that a WindowManager.BadTokenException raised while a
 * toast message is dispatched is printed instead of crashing the app.
 */
package com.galnodor.core.toast.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends BaseToast {

    public SafeToast(Context context) {
        super(context);
        replace();
    }

    private void replace() {
        try {
            // Reflection reaches Toast's private mTN field and then its mHandler; if any step
            // fails, the exception is printed and the original handler stays.
            Field tnField = Toast.class.getDeclaredField("mTN"); // 参考Toast源代码
            tnField.setAccessible(true);
            Object tn = tnField.get(this); // this的Class是android.widget.Toast
            Field handlerField = tnField.getType().getDeclaredField("mHandler"); // tn的Class是android.widget.Toast$TN
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final static class SafeHandler extends Handler {
        private Handler mHandler;

        SafeHandler(Handler h) {
            mHandler = h;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                mHandler.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
