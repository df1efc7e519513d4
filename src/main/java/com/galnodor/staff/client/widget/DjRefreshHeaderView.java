/*
 * A refresh header that inflates the same resource id as DjRefreshFooterView into itself and keeps
 * its tips text view. onStateChanged rewrites that text as the refresh layout reports each state.
 * onFinish holds the finished state for 500 ms before the layout moves back.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.galnodor.staff.R;

import d7.j_2;

import e7.b_2;

public class DjRefreshHeaderView extends InternalAbstract {

    /**
     * Assigned during construction and written by onStateChanged.
     */
    private TextView tips;

    public DjRefreshHeaderView(Context context) {
        this(context, null);
    }

    public DjRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DjRefreshHeaderView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        intiView(context);
    }

    private void intiView(Context context) {

        View view = LayoutInflater.from(context).inflate(2131493252, this);
        ProgressBar mProgressBar = (ProgressBar)view.findViewById(R.id.head_progress);
        tips = (TextView) view.findViewById(R.id.head_tips);

    }

    @Override
    public int onFinish(j_2 refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // The finished state, showing 刷新完成, is held for 500 ms.
        return 500;
    }

    @Override
    public void onStateChanged(j_2 refreshLayout, b_2 oldState, b_2 newState) {
        // Each state gets its own prompt: 下拉刷新 while pulling, 松开刷新 once releasing will refresh,
        // 正在刷新 during the refresh and 刷新完成 at the end.
        switch (newState) {
            case PullDownToRefresh:
                tips.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tips.setText("松开刷新");
                break;
            // This state is only logged, so the text from the previous state stays on screen.
            case RefreshReleased:
                Log.i("finish","RefreshReleased");
                break;
            case Refreshing:
                tips.setText("正在刷新");
                break;
            case RefreshFinish:
                tips.setText("刷新完成");
                break;
            // Any other state leaves the text unchanged.
            default:
                break;
        }
    }
}
