/*
 * Builds and shows a two-button confirm dialog with 确定 and 取消 buttons, records each click through
 * ClickTracker, then forwards it to the caller's DialogInterface_self.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import v2.ClickTracker;

public class DialogUtil {

    /**
     * Returns a dialog that is already showing; the listener must not be null, since both button
     * handlers call it without a check.
     */
    public static AlertDialog getDialog(Context context, String title, String message, final DialogInterface_self listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int position) {
                        // Tracking runs before the listener, so the click is recorded even if the
                        // callback throws.
                        ClickTracker.trackClick(dialoginterface, position);
                        listener.onClickPositive();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int position) {
                        ClickTracker.trackClick(dialoginterface, position);
                        // Only the negative callback is handed the dialog interface; the positive
                        // callback gets no arguments.
                        listener.onClickNegative(dialoginterface);
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    public interface DialogInterface_self {
        public void onClickPositive();

        public void onClickNegative(DialogInterface dialog);
    }
}
