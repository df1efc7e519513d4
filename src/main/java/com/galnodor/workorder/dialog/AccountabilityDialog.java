/*
 * Shows the responsibility choices as a bottom sheet and turns a tap into an option number for one
 * registered listener. Close and cancel end the dialog; a choice does not, so the caller dismisses
 * it after handling the number.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galnodor.common.databinding.DialogAccountabilityBinding;
import com.galnodor.workorder.R;

import app.util.AppUtils;
import v2.ClickTracker;

/**
 * Bottom choice of the party responsible for a complaint, built like {@link ComplainStandardDialog}:
 * the options report 1 客服, 2 工程, 3 秩序, 4 环境, 5 房修, 6 项目经理, 7 第三方人员 to the listener and
 * leave the dialog open; close and cancel dismiss it.
 */
public class AccountabilityDialog extends Dialog implements View.OnClickListener {

    public interface OnChooseListener {
        void onChoose(int option);
    }

    /**
     * Holds the inflated layout. onClick compares the tapped view with these fields by identity.
     */
    private final DialogAccountabilityBinding binding;
    private OnChooseListener listener;

    public AccountabilityDialog(Context context) {
        super(context, R.style.animation_dialog);
        binding = DialogAccountabilityBinding.inflate(LayoutInflater.from(context));
        // Insets the content 32dp on each side. With the MATCH_PARENT width below, the sheet spans
        // the screen minus 64dp.
        int padding = AppUtils.dpToPx(context, 32f);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        setContentView(binding.getRoot());
        // All nine clickable views share this dialog's onClick, so a new option must be added here
        // and also to the options array.
        View[] views = {binding.accountabilityTvCustomer, binding.accountabilityTvProject, binding.accountabilityTvOrder,
                binding.accountabilityTvEnvironment, binding.accountabilityTvRepare, binding.accountabilityTvManager,
                binding.accountabilityTvOther, binding.accountabilityImvClose, binding.accountabilityBtCancel};
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Close and cancel are checked first, so they never reach the option loop.
        if (v == binding.accountabilityImvClose || v == binding.accountabilityBtCancel) {
            dismiss();
            return;
        }
        // The position in this array sets the reported number: index 0, customer service, reports
        // 1, and index 6, third party, reports 7. Reordering it renumbers every choice.
        View[] options = {binding.accountabilityTvCustomer, binding.accountabilityTvProject, binding.accountabilityTvOrder,
                binding.accountabilityTvEnvironment, binding.accountabilityTvRepare, binding.accountabilityTvManager,
                binding.accountabilityTvOther};
        for (int i = 0; i < options.length; i++) {
            // With no listener set, tapping an option does nothing and the dialog stays open.
            if (v == options[i] && listener != null) {
                listener.onChoose(i + 1);
            }
        }
    }
}
