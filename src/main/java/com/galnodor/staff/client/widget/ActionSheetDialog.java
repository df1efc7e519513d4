/*
 * Builds a bottom sheet dialog in code: builder creates the dialog, the item column and a cancel
 * row, addSheetItem appends rows to that column, and show displays it. builder must run first,
 * since every other method uses the dialog or the column it creates.
 */
package com.galnodor.staff.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.staff.R;

/**
 * A sheet of choices rising from the bottom of the screen, with a cancel row under them.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Row text colours, parsed with Color.parseColor when each row is built.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Outer column on a grey background; the rows are white, so the margin above the cancel
        // row shows as a grey gap.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#EEEEEE"));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        content.addView(items);
        TextView cancel = row("取消", "#333333");
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = 16;
        // Cancel only dismisses; no listener is told.
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Full width, docked to the bottom; the rest of the window's look comes from
        // R.style.dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // 1-based in the order of adding: the first item reports 1, the third reports 3.
        final int which = items.getChildCount() + 1;
        // A null colour falls back to Blue.
        TextView item = row(text, (color == null ? SheetItemColor.Blue : color).color);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(which);
            }
            // Every item dismisses the sheet after its listener runs.
            dialog.dismiss();
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setTextColor(Color.parseColor(color));
        view.setBackgroundColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // The padding and the cancel row's margin are raw pixels, while the text size of 18 is in
        // scaled pixels.
        view.setPadding(0, 28, 0, 28);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
