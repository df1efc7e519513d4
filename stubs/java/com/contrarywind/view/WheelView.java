// Stand-in for com.contrarywind.view.WheelView (com.contrarywind:wheelview, not served): a column of
// rows, one per adapter item, with one current row; tapping a row makes it current and tells the
// listener, as settling the wheel on it does.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Every row is laid out at once in a vertical list with no scrolling; the divider, spacing and
 * visible-count setters have empty bodies and cyclic has no effect, whereas the library's wheel
 * scrolls and draws with them.
 */
public class WheelView extends LinearLayout {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            Object item = adapter.getItem(i);
            row.setText(item == null ? "" : item.toString());
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            });
            addView(row);
        }
        mark();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        mark();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerType(DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setItemsVisibleCount(int visibleCount) {
    }
}
