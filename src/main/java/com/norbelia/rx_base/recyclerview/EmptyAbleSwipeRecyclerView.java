/*
 * A SwipeRecyclerView that swaps itself with an empty-state view. An observer on the adapter and
 * each setter re-run checkIfEmpty, which shows the empty view and hides the list when the adapter
 * has no items beyond otherCount. Nothing toggles until setEmptyView has supplied a view, an
 * adapter is set and setStartCheck(true) has been called.
 */
package com.norbelia.rx_base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 数据为空时显示空数据控件的{@link SwipeRecyclerView}
 */
public class EmptyAbleSwipeRecyclerView extends SwipeRecyclerView {
    private View emptyView;
    /**
     * Only overall changes, insertions and removals trigger a check; item updates and moves leave
     * the item count unchanged.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };
    /**
     * Number of adapter items that do not count as data; it is subtracted from getItemCount before
     * the emptiness test.
     */
    private int otherCount;
    private boolean startCheck;

    public EmptyAbleSwipeRecyclerView(Context context) {
        super(context);
    }

    public EmptyAbleSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyAbleSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 检测是否是空
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null && startCheck) {
            // For example, two items with otherCount 2 give 0, so the empty view shows; a count
            // below otherCount gives a negative number and keeps the list visible.
            boolean emptyViewVisible = (getAdapter().getItemCount() - otherCount) == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }


    /**
     * 此处将观察者与适配器关联，关联完后，并检测是否是空
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        // Moving the observer from the old adapter to the new one stops changes in the old adapter
        // from toggling visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView, int otherCount) {
        this.emptyView = emptyView;
        this.otherCount = otherCount;
        checkIfEmpty();
    }

    public void setStartCheck(boolean startCheck) {
        this.startCheck = startCheck;
        checkIfEmpty();
    }
}
