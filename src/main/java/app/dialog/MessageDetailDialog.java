/*
 * Shows a centered message dialog that fills the width inside side padding and shows one line of
 * text. showMessage works through a flag shared by all instances. The flag is set after the dialog
 * opens and cleared by dismiss, by back press (which goes through dismiss) and by window
 * detachment, so one open message dialog blocks the others until it closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnodor.staff.R;

import app.util.ResourceUtils2;

public class MessageDetailDialog extends Dialog {
    /**
     * Static, so it is shared by every instance. While any instance is shown, showMessage on all
     * instances does nothing until dismiss or window detachment resets it.
     */
    private static boolean showing = false;
    private TextView contentText;

    public MessageDetailDialog(Context context) {
        super(context, R.style.CustomDialog);
        initWindow(context);
    }

    private void initWindow(Context context) {
        setContentView(R.layout.dialog_message_detail);
        // Must run after setContentView, because before it the layout is not attached and the
        // lookup finds no view.
        contentText = (TextView) findViewById(com.norbelia.zxsdk.R.id.content);

        setCancelable(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // With MATCH_PARENT width set below, this side padding is what keeps the dialog off the
        // screen edges; vertical padding is zero.
        window.getDecorView().setPadding(ResourceUtils2.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24), 0, ResourceUtils2.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24), 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void showMessage(String message) {
        if (showing) {
            return;
        }

        super.show();
        contentText.setText(message);
        showing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void onBackPressed() {
        // Goes through this class's dismiss instead of the default back handling, so the shared
        // flag is reset.
        this.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showing = false;
    }
}
