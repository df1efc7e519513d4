/*
 * Shows a full-screen confirmation popup centred over rootView with the given message; the confirm
 * button runs the PopupClick callback and then closes the window, while cancel only closes it.
 * Each call builds a new PopupWindow, so no state carries over between calls.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.parkcontrol.R;

import v2.ClickTracker;

public class PopupView {
    public static void showPopup(Context context, String delete, View rootView, final PopupClick popupClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.item_delet_phone, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //一以下两句代码用来修复点击外侧无法消失bug。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //对窗口设置焦点
        popupWindow.setFocusable(true);
        //设置点击PopupWindow范围之外部分可退出
        popupWindow.setOutsideTouchable(true);
        //弹出PopupWindow
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // The dismiss listener does nothing, so closing by any way other than the confirm button
        // never calls popupClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        TextView deletTV = view.findViewById(R.id.delet_text);
        TextView deleteCancle = view.findViewById(R.id.item_delet_cancle);
        TextView deleteSure = view.findViewById(R.id.item_delet_sure);
        deletTV.setText(delete);
        deleteCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                popupWindow.dismiss();
            }
        });
        deleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The callback runs before dismiss, while the window is still showing.
                popupClick.onClicks();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Its single method fires only from the confirm button.
     */
    public interface PopupClick{
        void onClicks();
    }
}
