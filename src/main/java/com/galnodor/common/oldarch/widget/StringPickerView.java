/*
 * Row that opens a StringPickerDialog when tapped and shows the chosen item's value as its right
 * text. Each view creates its own dialog in init and forwards data, title, show and dismiss calls
 * to it. When an item is picked, the outer listener runs first, then the row updates its text and
 * color and closes the dialog.
 */
package com.galnodor.common.oldarch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.util.ResourceUtils2;

import java.util.List;

import v2.ClickTracker;

public class StringPickerView extends LeftRightTextItemView{

    private StringPickerDialog dialog;
    private OnItemClickListener onItemClickListener;
    /**
     * When false, taps are still tracked but do not open the dialog; calling show() directly still
     * opens it.
     */
    private boolean isEnable = true;

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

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
        // The whole row is the click target, not just the right text.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (isEnable) {
                    show();
                }
            }
        });
        dialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
                // The text is set after the listener returns, so the item value overwrites any
                // setRightText the listener did itself.
                setRightText(item.getValue());
                setRightTextColor(ResourceUtils2.getColor(R.color.color_66645d));
                dismiss();
            }
        });
    }

    /**
     * Takes effect on the next show(), since the dialog refreshes its adapter only there.
     */
    public void setDataList(List<KeyValueEntity> list){
        dialog.setDataList(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public interface OnItemClickListener{
        public void onItemClick(KeyValueEntity item , int position);
    }



}
