/*
 * Shows a labelled row that opens a picker dialog on tap and writes the picked entry's value into
 * its right-hand text. Each constructor runs init, which creates the single dialog and routes both
 * the tap and the dialog's selection back through this view. The data list and title set here go
 * straight to that dialog.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.galnodor.staff.widget.entity.StringPickerDialog;

import java.util.List;

import v2.ClickTracker;

import utils.ResourceUtils;

/**
 * 下拉选择框
 */
public class StringPickerView extends LeftRightTextItemView {
    private StringPickerDialog dialog;
    /**
     * Separate from View.setEnabled: when false, taps are still tracked but the dialog is not
     * opened.
     */
    private boolean isEnable = true;
    private StringPickerView.OnItemClickListener onItemClickListener;

    public StringPickerView(Context context) {
        super(context);
        init(context);
    }

    public StringPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StringPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dialog = new StringPickerDialog(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (isEnable) {
                    show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The dialog takes this class's own OnItemClickListener type, so a selection arrives here
        // before any outside code hears of it.
        dialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int position) {
                // The outside listener runs first. Then the row shows the picked value in a fixed
                // color and the dialog closes. Without a listener the row still updates.
                if (StringPickerView.this.onItemClickListener != null) {
                    StringPickerView.this.onItemClickListener.onItemClick(keyValueEntity, position);
                }
                setRightText(keyValueEntity.getValue());
                setRightTextColor(ResourceUtils.getColor(2131099850));
                dismiss();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setDataList(List<KeyValueEntity> list) {
        dialog.setDataList(list);
    }

    public void setIsEnable(boolean enable) {
        isEnable = enable;
    }

    public void setOnItemClickListener(StringPickerView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void show() {
        dialog.show();
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity keyValueEntity, int position);
    }
}
