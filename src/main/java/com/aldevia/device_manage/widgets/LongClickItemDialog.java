/*
 * A title-less dialog of two stacked buttons. A tap logs the click through ClickTracker, closes
 * the dialog and then hands the tapped view to the listener, which tells the choices apart by view
 * id.
 */
package com.aldevia.device_manage.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aldevia.device_manage.R;

import v2.ClickTracker;

/** The choices a long press on a received task group offers: view it or handle it. */
public class LongClickItemDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    private OnItemClickListener listener;

    public LongClickItemDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(button(context, R.id.btnChoosePicture, R.string.task_view_task));
        content.addView(button(context, R.id.btnTakePicture, R.string.task_handle_task));
        setContentView(content);
    }

    /**
     * Each button dismisses before it reports, so the dialog closes even when no listener is set.
     */
    private Button button(Context context, int id, int text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            dismiss();
            if (listener != null) listener.onItemClick(v);
        });
        return button;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
