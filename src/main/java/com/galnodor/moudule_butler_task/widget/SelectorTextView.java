/*
 * A text view that works as a toggle chip: each click flips a selected flag, changes the colours
 * to match and tells a listener. showSelected and showUnselected always set the style and the flag
 * together. Callers can also call them directly to set the state without notifying anyone. While
 * canCancelSelect is false, which is its default, a selected view ignores clicks, so touch can
 * select it but not clear it.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnodor.moudule_butler_task.R;

import app.util.ResourceUtils2;

import v2.ClickTracker;

public class SelectorTextView extends AppCompatTextView {

    /**
     * Starts false because initView calls showUnselected; it changes only through the click
     * handler and the two show methods.
     */
    private boolean selected;
    /**
     * Defaults to false, which makes selection one-way for clicks.
     */
    private boolean canCancelSelect;

    private OnStatusChangeListener statusListener;

    public SelectorTextView(Context context) {
        super(context);
        initView(context);
    }

    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors: applies the unselected style, then installs the toggle click
     * handler.
     */
    private void initView(Context context) {
        showUnselected();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Only a selected view with cancelling disabled is blocked; a click on an
                // unselected view always goes ahead.
                if (!canCancelSelect && selected) {
                    return;
                }
                // The flag is flipped here, and the show method called next sets it again to the
                // same value.
                selected = !selected;
                if (selected) {
                    showSelected();
                } else {
                    showUnselected();
                }
                if (statusListener != null) {
                    statusListener.onStatusChanged(selected);
                }
            }
        });
    }

    public boolean getSelectStatus() {
        return selected;
    }

    /**
     * Restyles and marks the view selected without calling the listener, e.g. to restore an
     * earlier choice from code.
     */
    public void showSelected() {
        setTextColor(ResourceUtils2.getColor(R.color.text_color_yellow));
        setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_yellow_border_radius_4dp_bg));
        selected = true;
    }

    public void showUnselected() {
        setTextColor(ResourceUtils2.getColor(R.color.text_color_primary));
        setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_gray_radius_4dp_bg));
        selected = false;
    }

    public void setCanCancelSelect(boolean canCancelSelect) {
        this.canCancelSelect = canCancelSelect;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface OnStatusChangeListener {
        void onStatusChanged(boolean selected);
    }
}
