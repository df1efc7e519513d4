/*
 * A text view that works as a two-state toggle: each accepted tap flips it between a selected
 * colour and background and an unselected one, then reports the new state to an optional listener.
 * The isSelect flag and the look are always changed together, through setSelectStatus and
 * setUnSelectStatus, which both the click handler and outside callers use. Unless
 * setCanCancelSelect(true) is called, a tap on a selected view does nothing, so by default
 * selection only goes one way.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;

import v2.ClickTracker;

import utils.ResourceUtils;

public class SelectorTextView extends AppCompatTextView {
    /**
     * Defaults to false, so a selected view ignores taps until a caller allows deselecting.
     */
    private boolean cnaCancelSelect;
    private boolean isSelect;
    private OnStatusChangeListener onStatusChangeListener;


    public SelectorTextView(Context context) {
        super(context);
        init(context);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every instance starts unselected, so the flag and the colours agree from construction.
        setUnSelectStatus();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // A selected view only toggles back when cancelling is allowed
                if (cnaCancelSelect || !isSelect) {
                    // Example: selected with cancelling allowed, so isSelect becomes false, the
                    // unselected style is applied and the listener receives false.
                    isSelect = !isSelect;
                    if (isSelect) {
                        setSelectStatus();
                    } else {
                        setUnSelectStatus();
                    }
                    // The listener only hears about click-driven changes; calling setSelectStatus
                    // or setUnSelectStatus directly does not notify it.
                    if (onStatusChangeListener != null) {
                        onStatusChangeListener.onStatusChange(isSelect);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public boolean getSelectStatus() {
        return isSelect;
    }

    public void setCanCancelSelect(boolean cancel) {
        cnaCancelSelect = cancel;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    /**
     * Can be called from code to preselect the view without firing the listener.
     */
    public void setSelectStatus() {
        setTextColor(ResourceUtils.getColor(R.color.green_00876E));
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_00876e_radius_4));
        isSelect = true;
    }

    public void setUnSelectStatus() {
        setTextColor(ResourceUtils.getColor(R.color.gray_666666));
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_fafafa_radius_4));
        isSelect = false;
    }

    public interface OnStatusChangeListener {
        void onStatusChange(boolean isSelect);
    }
}
