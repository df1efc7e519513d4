/*
 * Footer row for a paged list that shows one of three inflated child views (loading, error or end
 * of list) or none of them, according to the Status last passed to setStatus. setStatus stores the
 * value and immediately redraws through updateVisibility, so the state and the visible children
 * stay in step. The list owner asks canLoadMore before starting a page request. A tap on the error
 * view is reported back through OnRetryListener.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnodor.common.R;

import v2.ClickTracker;

/**
 * IRecyclerView上拉加载footer view
 */
public class LoadMoreFooterView extends FrameLayout {

    /**
     * Current state. It is set only through setStatus, first to GONE at the end of the
     * constructor, so it is non-null once construction finishes.
     */
    private Status status;

    private View loadingView;
    private View errorView;
    private View theEndView;

    private TextView theEndText;

    private OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the footer layout as children of this FrameLayout. The three ids looked up
        // below must exist in it, or the setVisibility calls later throw.
        LayoutInflater.from(context).inflate(R.layout.layout_irecyclerview_load_more_footer_view, this, true);

        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);

        theEndText = (TextView) findViewById(R.id.tvTheEnd);

        // The listener field is read at tap time, so setOnRetryListener may be called after
        // construction. Taps only arrive while errorView is visible, which is in ERROR.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != retryListener) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });

        setStatus(Status.GONE);
    }

    private void updateVisibility() {

        // Switching on a null status throws NullPointerException, so setStatus(null) fails here.
        // Each case hides at least two views, so no more than one child is ever shown. GONE hides
        // the children, but this footer itself stays visible.
        switch (status) {
            case GONE:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case ERROR:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                theEndView.setVisibility(GONE);
                break;
            case THE_END:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(VISIBLE);
                break;
            case NO_MORE:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(VISIBLE);
                // NO_MORE differs from THE_END only by overwriting the end text. That text remains
                // afterwards, so a later THE_END shows it too unless setmTheEndTVText is called
                // again.
                setmTheEndTVText("已经全部加载完毕");
                break;
        }

    }

    public boolean canLoadMore() {
        // True when idle (GONE) and after a failure (ERROR), so a failed page can be requested
        // again. LOADING blocks a duplicate request, and THE_END and NO_MORE block requests past
        // the last page.
        return status == Status.GONE || status == Status.ERROR;
    }

    public Status getStatus() {
        return status;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setStatus(Status status) {
        this.status = status;
        updateVisibility();
    }

    public void setmTheEndTVText(String text) {
        theEndText.setText(text);
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView loadMoreFooterView);
    }

    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END,
        NO_MORE
    }
}
