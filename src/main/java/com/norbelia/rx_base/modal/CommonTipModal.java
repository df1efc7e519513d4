/*
 * A centered tip dialog fragment with an optional title, a content text and up to two buttons.
 * newInstance stores the four texts in the fragment arguments. initView binds the views, and init
 * must come after it because initIntent writes into those views, hides each of title, submit and
 * cancel when its text is empty, and applies the three colors. A button click dismisses the dialog
 * and then calls the matching listener, if one is set.
 */
package com.norbelia.rx_base.modal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.modal.base.BaseCenterModal;

import v2.ClickTracker;

public class CommonTipModal extends BaseCenterModal implements View.OnClickListener {
    private static final String INTENT_CANCEL = "intent_cancel";
    private static final String INTENT_CONTENT = "intent_content";
    private static final String INTENT_SUBMIT = "intent_submit";
    private static final String INTENT_TITLE = "intent_title";
    private OnCancelClickListener onCancelClickListener;
    private OnSubmitClickListener onSubmitClickListener;
    private TextView tvCancel;
    private TextView tvContent;
    private TextView tvSubmit;
    private TextView tvTitle;
    private View spaceLineView;
    /**
     * These three fields hold color resource IDs, not color values, since initIntent resolves them
     * through getResources().getColor; they default to the rx_modal colors.
     */
    private int contentColor = R.color.rx_modal_content_color;
    private int submitColor = R.color.rx_modal_sure_color;
    private int cancelColor = R.color.rx_modal_cancel_color;

    private void initEvent() {
        tvSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void initIntent() {
        String title = getArguments().getString(INTENT_TITLE);
        String content = getArguments().getString(INTENT_CONTENT);
        String submit = getArguments().getString(INTENT_SUBMIT);
        String cancel = getArguments().getString(INTENT_CANCEL);

        tvTitle.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvSubmit.setVisibility(StringUtils.isEmpty(submit) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(StringUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);

        // The divider between the buttons shows only when both buttons have text; for example
        // newInstance("", "Saved", "OK", null) shows just the content and the OK button, with no
        // title, no cancel button and no divider.
        spaceLineView.setVisibility(StringUtils.isEmpty(submit) || StringUtils.isEmpty(cancel) ?
                View.GONE : View.VISIBLE);

        tvTitle.setText(title);
        // Content has no visibility rule here and is set as given, even when empty.
        tvContent.setText(content);
        tvSubmit.setText(submit);
        tvCancel.setText(cancel);

        tvCancel.setTextColor(mActivity.getResources().getColor(cancelColor));
        tvSubmit.setTextColor(mActivity.getResources().getColor(submitColor));
        tvContent.setTextColor(mActivity.getResources().getColor(contentColor));
    }

    public static CommonTipModal newInstance(String title, String content, String sure, String cancel) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_CANCEL, cancel);
        bundle.putString(INTENT_TITLE, title);
        bundle.putString(INTENT_CONTENT, content);
        bundle.putString(INTENT_SUBMIT, sure);
        CommonTipModal dialog = new CommonTipModal();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int createView() {
        return R.layout.rx_modal_common_tip;
    }

    @Override
    public void init() {
        initIntent();
        initEvent();
    }

    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(R.id.hint_dialog_title);
        tvContent = view.findViewById(R.id.dialog_content);
        tvCancel = view.findViewById(R.id.dialog_btn_cancel);
        tvSubmit = view.findViewById(R.id.dialog_btn_sure);
        spaceLineView = view.findViewById(R.id.btn_space_line);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view == tvSubmit) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
            // has saved its state; the listener runs after the dismiss request.
            dismissAllowingStateLoss();
            if (onSubmitClickListener != null) {
                onSubmitClickListener.onSubmit();
            }
        } else if (view == tvCancel) {
            dismissAllowingStateLoss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancel();
            }
        }
    }

    /**
     * The color setters only store the resource ID, so they take effect only if called before init
     * reads them.
     */
    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    /**
     * Listeners live in plain fields, not in the arguments, so an instance the system recreates
     * from its arguments has none, and its buttons then only dismiss.
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    public void setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
    }

    public void show(FragmentManager fragmentManager) {
        // Every dialog shown this way uses the same tag "tip".
        show(fragmentManager,"tip");
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    public interface OnSubmitClickListener {
        void onSubmit();
    }
}
