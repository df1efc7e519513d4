/*
 * Builds one child view per adapter item and places them left to right, starting a new row when
 * the next tag would pass the width. On each data change the adapter's observer rebuilds every
 * child, which also clears all selections. Selection exists only as the children's selected state:
 * a tap flips it, then the click listener runs, then the select listener gets the positions now
 * selected.
 */
package com.galnodor.staff.client.util.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its tags out in rows, wrapping to a new row when one is full. A tap toggles the tag's
 * selection (several may be selected) and tells the listeners.
 */
public class FlowTagLayout extends ViewGroup {

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
    }

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    private BaseTagAdapter<?, ?> adapter;
    private OnTagSelectListener selectListener;
    private OnTagClickListener clickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The observer moves from the old adapter to the new one, so only the current adapter's
     * changes trigger a rebuild.
     */
    public void setAdapter(BaseTagAdapter<?, ?> tagAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = tagAdapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    private void reload() {
        // Views are always created fresh, with a null convertView, so no tag view is reused across
        // reloads.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied so that each click handler keeps its own item's position.
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> {
                // Toggled before the listeners run, so they see the new state.
                v.setSelected(!v.isSelected());
                if (clickListener != null) {
                    clickListener.onItemClick(this, v, position);
                }
                if (selectListener != null) {
                    selectListener.onItemSelect(this, position, selected());
                }
            });
            addView(tag);
        }
    }

    /**
     * Child indices equal adapter positions, because reload adds children in adapter order; the
     * list is rebuilt on every tap.
     */
    private List<Integer> selected() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row wraps only when the width is bounded and the row already holds a tag, so a tag
            // wider than the row sits alone. With 300 of room and widths 120, 120 and 100, the
            // third tag would end at 340, so it opens a second row; widest is 240 and the height
            // is both rows' heights.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates; because x starts at the left padding, this
        // wraps where onMeasure's bounded-width test does.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
