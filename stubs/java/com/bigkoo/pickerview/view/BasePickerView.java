// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served):
// a bottom dialog holding the caller's custom layout (its title bar and buttons) over the picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private Dialog dialog;
    protected View layoutView;
    /** The view whose tap opened the picker (show(View)); reported with the selection. */
    protected View clickView;
    private LinearLayout container;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
    }

    /** The picking part shown under the custom layout. */
    protected abstract View createPicker(Context context);

    private void create() {
        LinearLayout content = new LinearLayout(context);
        container = content;
        content.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            layoutView = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(layoutView);
            if (customListener != null) {
                customListener.customLayout(layoutView);
            }
        }
        content.addView(createPicker(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public Dialog getDialog() {
        if (dialog == null) {
            create();
        }
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        if (dialog == null) {
            create();
        }
        return container;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Reports the current selection to the builder's listener. */
    public abstract void returnData();
}
