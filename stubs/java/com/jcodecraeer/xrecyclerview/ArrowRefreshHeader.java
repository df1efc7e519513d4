// Stand-in for XRecyclerView's refresh header (com.jcodecraeer:xrecyclerview, not served by the
// registry): the row above a list that shows while it refreshes, with the time of the last refresh.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    private final TextView mStatus;
    private final TextView mTime;
    private boolean mRefreshing;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mStatus = new TextView(context);
        mTime = new TextView(context);
        addView(mStatus);
        addView(mTime);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setRefreshing(false);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTime.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    void setRefreshing(boolean refreshing) {
        if (mRefreshing && !refreshing) {
            mTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        }
        mRefreshing = refreshing;
        mStatus.setText(refreshing ? "正在刷新..." : "下拉刷新");
        // folded away unless refreshing
        getLayoutParams().height = refreshing ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        requestLayout();
    }
}
