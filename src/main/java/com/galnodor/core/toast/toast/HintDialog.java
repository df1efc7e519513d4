/*
 * Builds a one-button hint dialog on top of BaseDialog. The builder's options, plus a button text
 * and colour stored in the arguments bundle, are read back in setView to fill the title, message
 * and button. Tapping the button reports a Result with code 0 and the message, and the dialog
 * closes only when onResult returns true.
 */
package com.galnodor.core.toast.toast;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnodor.core.R;
import com.galnodor.core.dialog.BaseDialog;
import com.galnodor.core.dialog.builder.OptionsBuilder;
import com.galnodor.core.dialog.plugin.DialogOptions;

import v2.ClickTracker;

public class HintDialog extends BaseDialog {
    private static final String PARAM_BTN_TXT = "btnTxt";
    private static final String PARAM_BTN_TXT_COLOR = "btnTxtColor";

    /**
     * Returns a builder whose build call produces a HintDialog from its collected options.
     */
    public static OptionsBuilder build() {
        return new OptionsBuilder<OptionsBuilder, HintDialog>() {
            @Override
            public HintDialog build() {
                return HintDialog.create(this);
            }
        };
    }

    /**
     * Besides the arguments from createArgument, stores the button text and colour under this
     * class's own keys so that setView can read them.
     */
    public static HintDialog create(OptionsBuilder builder) {
        HintDialog dialog = new HintDialog();
        Bundle bundle = dialog.createArgument(builder);
        DialogOptions options = builder.getOptions();
        bundle.putString(PARAM_BTN_TXT, options.getBtnTxt());
        bundle.putInt(PARAM_BTN_TXT_COLOR, options.getBtnTxtColor());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View setView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_view_dialog_hint, parent, true);
        final TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) root.findViewById(R.id.tv_msg);

        Button btnAction = (Button) root.findViewById(R.id.btn_action);
        // With a title, the title is shown and the spacer view is hidden; without one, only the
        // title view is hidden.
        if (TextUtils.isEmpty(iTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(iTitle);
            View space = root.findViewById(R.id.space);
            space.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(iMsg)) {
            applyMsgTxt(tvMsg, iMsg);

            // When the message wraps past iWrapLineLimit lines and iTitleKeepCenter is false, the
            // title is also passed to checkTxtLines, with no watcher and a limit of 0.
            checkTxtLines(tvMsg, new ICheckTxtWatcher() {
                @Override
                public void onTxtLines(int lineCount) {
                    if (!iTitleKeepCenter) {
                        if (lineCount > iWrapLineLimit) {
                            checkTxtLines(tvTitle, null, 0);
                        }
                    }
                }
            }, iWrapLineLimit);
        }

        String btnAction_txt = iData.getString(PARAM_BTN_TXT);
        if (!TextUtils.isEmpty(btnAction_txt)) {
            btnAction.setText(btnAction_txt);
        }
        int btnAction_txtColor = iData.getInt(PARAM_BTN_TXT_COLOR);
        // -1 marks that no colour was set; the button then keeps its layout colour.
        if (btnAction_txtColor != -1) {
            btnAction.setTextColor(btnAction_txtColor);
        }

        btnAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // ClickTracker sees the click first; dismissal depends on the return value of
                // onResult.
                if (onResult(new Result(0, iMsg))) {
                    dismiss();
                }
            }

        });

        return root;
    }
}
