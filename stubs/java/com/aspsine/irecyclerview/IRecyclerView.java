// Stand-in for com.aspsine.irecyclerview.IRecyclerView (com.aspsine:irecyclerview, JitPack only): a
// RecyclerView with a refresh header and a load-more footer. There is no pull gesture:
// setRefreshing(true) starts a refresh (the header is told and the listener called), and scrolling
// to the last row calls the load-more listener. The footer is the view that the layout names with
// app:loadMoreFooterLayout; it is kept by the list, not shown as a row.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View refreshHeaderView;
    private View loadMoreFooterView;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean refreshing;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int footer = 0;
        if (attrs != null) {
            int attr = context.getResources().getIdentifier("loadMoreFooterLayout", "attr", context.getPackageName());
            if (attr != 0) {
                android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
                footer = a.getResourceId(0, 0);
                a.recycle();
            }
        }
        if (footer != 0) {
            // a plain parent for the layout params: the list has no layout manager yet while it is inflated
            loadMoreFooterView = LayoutInflater.from(context).inflate(footer, new android.widget.FrameLayout(context), false);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loadMoreEnabled || loadMoreListener == null || dy <= 0) {
                    return;
                }
                LayoutManager manager = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                if (manager instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setIAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshHeaderView(View view) {
        this.refreshHeaderView = view;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing && refreshEnabled) {
            this.refreshing = true;
            if (refreshHeaderView instanceof RefreshTrigger) {
                ((RefreshTrigger) refreshHeaderView).onStart(true, 0, 0);
                ((RefreshTrigger) refreshHeaderView).onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (!refreshing && this.refreshing) {
            this.refreshing = false;
            if (refreshHeaderView instanceof RefreshTrigger) {
                ((RefreshTrigger) refreshHeaderView).onComplete();
                ((RefreshTrigger) refreshHeaderView).onReset();
            }
        }
    }
}
