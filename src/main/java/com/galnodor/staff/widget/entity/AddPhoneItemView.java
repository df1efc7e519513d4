/*
 * A single phone-entry row that inflates a layout with a type label, a number field and a delete
 * label, and forwards taps and text edits to three optional callbacks. Every constructor runs
 * init, so the child views and their listeners exist before any setter is called. Each callback
 * field is read when its event fires, so a listener set after construction still gets events, and
 * a null listener turns that event into a no-op. setType and clearType switch the type label
 * between a chosen value and a placeholder, each with its own text colour.
 */
package com.galnodor.staff.widget.entity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import v2.ClickTracker;

import util.ResourceUtils;

public class AddPhoneItemView extends LinearLayout {
    private TextView tvType;
    private EditText etPhone;
    private TextView tvDelete;
    private OnTypeClickListener onTypeClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnPhoneChangeListener onPhoneChangeListener;

    public AddPhoneItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout to the row itself, so findViewById
        // on the returned view finds the children.
        View view = View.inflate(context, 2131493360, this);
        tvType = (TextView) view.findViewById(2131299846);
        etPhone = (EditText) view.findViewById(2131297086);
        tvDelete = (TextView) view.findViewById(2131299499);
        tvType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs between the paired enter and exit calls, and the null check
                // has no early return, so exit is always reached.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onTypeClickListener != null) onTypeClickListener.onTypeClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, including text set through setPhone, and passes the
                // whole current text rather than the changed range.
                if (onPhoneChangeListener != null) {
                    onPhoneChangeListener.onPhoneChange(editable.toString());
                }
            }
        });
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onDeleteClickListener != null)
                    onDeleteClickListener.onDeleteChange();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public AddPhoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPhoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnPhoneChangeListener(OnPhoneChangeListener onPhoneChangeListener) {
        this.onPhoneChangeListener = onPhoneChangeListener;
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    public void setType(String type) {
        tvType.setText(type);
        tvType.setTextColor(ResourceUtils.getColor(2131100794));
    }

    public void clearType() {
        // Restores the placeholder text and colour, undoing setType; the phone number field is
        // left as it is.
        tvType.setText(ResourceUtils.getString(2131821720));
        tvType.setTextColor(ResourceUtils.getColor(2131100793));
    }

    public interface OnTypeClickListener {
        void onTypeClick();
    }

    public interface OnDeleteClickListener {
        void onDeleteChange();
    }

    public interface OnPhoneChangeListener {
        void onPhoneChange(String text);
    }
}
