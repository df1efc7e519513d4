/*
 * Text-only pull-to-refresh header: one title label shows a pull hint, a release hint once the
 * pull fraction passes 1, and a refreshing hint when startAnim runs. The three hints are loaded
 * from string resources at construction and can be replaced through setters, and the header height
 * comes from a dimension resource. Finishing reports completion at once, since there is no
 * animation to wait for.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevia.device_manage.R;

public class ThfundRefreshHeaderView extends RelativeLayout implements IHeaderView {

    private TextView titleTextView;
    private TextView leftLineView;
    private TextView rightLineView;
    /**
     * Replaced in init with resource strings; the setters change them again, taking effect the
     * next time the label is updated.
     */
    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";
    private float height = 0;

    public ThfundRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ThfundRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThfundRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        pullDownStr = context.getString(R.string.refresh_header_hint_normal);
        releaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
        refreshingStr = context.getString(R.string.refresh_header_hint_loading);
        View.inflate(getContext(), R.layout.view_refresh_header, this);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        leftLineView = (TextView) findViewById(R.id.leftLineView);
        rightLineView = (TextView) findViewById(R.id.rightLineView);
        // Pixel size from the dimension resource; getHeaderHeight returns it unchanged.
        height = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_default);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public float getHeaderHeight() {
        return height;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Calls back synchronously and discards the boolean result.
        animEndListener.onAnimEnd();
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float extendHeight) {
        // Exactly 1 matches neither branch and keeps the current text: 0.5 shows the pull hint,
        // 1.2 the release hint, 1.0 leaves whichever was last set.
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
        } else if (fraction > 1f) {
            titleTextView.setText(releaseRefreshStr);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float extendHeight) {
        // Only falls back to the pull hint below 1, so a release at or past 1 keeps the release
        // hint.
        if (fraction < 1f) {
            titleTextView.setText(pullDownStr);
        }
    }

    @Override
    public void reset() {
        titleTextView.setText(pullDownStr);
    }

    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    public void setRefreshingStr(String refreshingStr) {
        this.refreshingStr = refreshingStr;
    }

    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }


    /**
     * Colors the title and both line views alike.
     */
    public void setTextColor(int color) {
        titleTextView.setTextColor(color);
        leftLineView.setTextColor(color);
        rightLineView.setTextColor(color);
    }

    @Override
    public void startAnim(float maxHeadHeight, float extendHeight) {
        titleTextView.setText(refreshingStr);
    }


    /**
     * 无箭头视图，空实现
     */
    public void setArrowResource(int res) {
    }


}
