/*
 * Shows one phone entry row with a type label, an editable number and a delete control, all
 * inflated from a layout into this LinearLayout. Every constructor ends in initView, which wires
 * the three child views to optional callbacks. The row keeps no phone or type state of its own: it
 * only forwards taps and text to the listeners, and callers push values back in through setPhone,
 * setType and resetType.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;

import app.util.ResourceUtils2;

import v2.ClickTracker;

public class AddPhoneItemView extends LinearLayout {

    private EditText phoneInput;
    private TextView typeView, deleteView;

    private OnDeleteClickListener deleteClickListener;

    private OnPhoneChangeListener phoneChangeListener;

    private OnTypeClickListener typeClickListener;

    public AddPhoneItemView(Context context) {
        super(context);
        initView(context);
    }

    public AddPhoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddPhoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the lookups below search this row's own children.
        View view = inflate(context, R.layout.item_add_phone_view, this);
        typeView = view.findViewById(R.id.tv_type);
        phoneInput = view.findViewById(R.id.et_phone);
        deleteView = view.findViewById(R.id.tv_delete);

        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to ClickTracker before the listener check, so it is
                // tracked even when no type listener is set.
                ClickTracker.onClick(v);
                if (typeClickListener != null) {
                    typeClickListener.onTypeClick();
                }
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener field is read on each edit, so a listener set after construction
                // still receives later changes; edits made while it is null are dropped.
                if (phoneChangeListener != null) {
                    phoneChangeListener.onPhoneChanged(s.toString());
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the type label, tracking happens first and a missing delete listener
                // makes the tap a no-op.
                ClickTracker.onClick(v);
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick();
                }
            }
        });
    }

    public interface OnDeleteClickListener{
        void onDeleteClick();
    }

    public interface OnPhoneChangeListener{
        void onPhoneChanged(String content);
    }

    public interface OnTypeClickListener{
        void onTypeClick();
    }

    public void setOnDeleteClickListener (OnDeleteClickListener listener){
        deleteClickListener = listener;
    }

    public void setOnPhoneChangeListener (OnPhoneChangeListener listener){
        phoneChangeListener = listener;
    }

    public void setOnTypeClickListener (OnTypeClickListener listener){
        typeClickListener = listener;
    }

    /**
     * setText fires the TextWatcher, so setting the phone from code also calls onPhoneChanged with
     * the new text when a listener is set.
     */
    public void setPhone (String phone){
        phoneInput.setText(phone);
    }

    /**
     * The primary text color marks a chosen type; resetType undoes both the text and the color.
     */
    public void setType (String type){
        typeView.setText(type);
        typeView.setTextColor(ResourceUtils2.getColor(R.color.text_color_primary));
    }

    /**
     * Restores the placeholder string in the minor color, the counterpart of setType.
     */
    public void resetType (){
        typeView.setText(ResourceUtils2.getString(R.string.select_contract_type_1));
        typeView.setTextColor(ResourceUtils2.getColor(R.color.text_color_minor));
    }
}
