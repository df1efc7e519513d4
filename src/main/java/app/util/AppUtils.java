/*
 * Static UI helpers shared across the app: splitting strings on commas, converting between dp and
 * px by screen density, reading the status bar height through reflection, a one-second
 * double-click guard, and two notice dialogs built from the same layout. The click guard keeps its
 * state in one static timestamp, so every screen that calls it shares the same window. Both
 * dialogs can only be closed with their confirm button, and the second also passes that click on
 * to a listener from the caller.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnodor.common.R;
import com.galnodor.core.BaseApplication;

import java.util.ArrayList;

import v2.ClickTracker;

public class AppUtils {
    /**
     * Shared by every caller of isFastClick, so a tap in one screen counts against the next tap in
     * any other screen.
     */
    private static long lastClickTime = 0; // 记录上一次点击时间
    /**
     * Splits on every comma and keeps empty pieces: "a,b" gives [a, b], "a," gives [a, ""], and
     * "," gives ["", ""]; null or empty input gives an empty list.
     */
    public static ArrayList<String> splitComma(String str) {
        ArrayList<String> list = new ArrayList<String>();
        if (str == null || str.length() == 0) {
            return list;
        }

        {
            // With no comma the whole string is the only element, and the loop below does not run.
            if (str.indexOf(',') == -1) {
                list.add(str);
            }

            while (str.indexOf(',') != -1) {
                int Length = str.length();
                int First = str.indexOf(',');
                String Index = str.substring(0, First);
                list.add(Index);
                str = str.substring(First + 1, Length);

                // Once the last comma is cut off, the rest is the final piece, and it is added
                // even when empty.
                if (str.indexOf(',') == -1) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
     * density 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getStatusBarHeight() {
        final String STATUSHEIGHT = "status_bar_height";
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        try {
            //根据资源ID获取响应的尺寸值
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            // Reads the internal dimen id by reflection; any failure, such as a missing class or
            // field, is caught below and leaves the height at 0.
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField(STATUSHEIGHT).get(object).toString());
            statusBarHeight = BaseApplication.getInstance().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }

        return statusBarHeight;
    }

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis(); // 获取当前时间戳
        //连续点击两次时间间隔小于1000毫秒，那么就返回true
        boolean isFastClick = currentTime - lastClickTime < 1000;
        // The timestamp is updated even on a fast click, so taps kept under one second apart go on
        // returning true.
        lastClickTime = currentTime; // 更新上一次点击时间
        return isFastClick; // 返回是否为快速点击
    }

    /**
     * Rounds the same way as dpToPx: 55px at density 2.75 is 20, plus 0.5 gives 20 after the cast.
     */
    public static int pxToDp(Context c, float px) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static void showNotice(final String msg,final Context context) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Not cancelable, so the back key does not close the dialog; only the confirm button below
        // dismisses it.
        alertDialog.setCancelable(false);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.dialog_notice, null, false);
        TextView textContent = dialogView.findViewById(R.id.content);
        textContent.setText(msg);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();

        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public static void showNoticeWithListener(final String msg, final Context context, final View.OnClickListener listener) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.dialog_notice, null, false);
        TextView textContent = dialogView.findViewById(R.id.content);
        textContent.setText(msg);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        // Also blocks closing by a touch outside, on top of setCancelable(false).
        dialog.setCanceledOnTouchOutside(false);

        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The dialog is dismissed before the caller's listener runs, and the listener
                    // receives the confirm button as its view.
                    dialog.dismiss();

                // 如果有具体类型的监听事件，可以在这里直接回调
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        dialog.show();
    }
}
