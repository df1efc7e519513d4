/*
 * Pull-down header that switches one title line between three texts loaded from string resources:
 * a pull hint, a release hint and a refreshing hint. The pull and release callbacks pick the text
 * from the pull fraction, startAnim shows the refreshing text, and reset puts the pull hint back.
 * It draws no animation of its own and reports its height from a dimension resource.
 */
package hik.ebg.livepreview.utils.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.ebg.livepreview.R;

/**
 * 刷新头视图
 */
public class ThfundRefreshHeaderView extends RelativeLayout implements IHeaderView {


    private String pullDownStr = "";
    private String releaseRefreshStr = "";
    private String refreshingStr = "";
    private TextView titleTextView;
    private TextView leftLineView;
    private TextView rightLineView;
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
        inflate(getContext(), R.layout.view_refresh_header, this);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        leftLineView = (TextView) findViewById(R.id.leftLineView);
        rightLineView = (TextView) findViewById(R.id.rightLineView);
        // Pixel offset of the dimension, returned by getHeaderHeight.
        height = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_default);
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
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Calls back at once because there is no closing animation to wait for.
        animEndListener.onAnimEnd();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // At a fraction of 1 or more the title keeps its current text.
        if (fraction < 1.0f) {
            titleTextView.setText(pullDownStr);
        }
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Example: 0.5 shows the pull hint and 1.2 the release hint; exactly 1.0 matches neither
        // test and keeps the previous text.
        if (fraction < 1.0f) {
            titleTextView.setText(pullDownStr);
        }
        if (fraction > 1.0f) {
            titleTextView.setText(releaseRefreshStr);
        }
    }

    @Override
    public void reset() {
        titleTextView.setText(pullDownStr);
    }

    public void setArrowResource(int resId) {

    }

    /**
     * The string setters change only what later callbacks write; the title on screen is not
     * updated until the next one fires.
     */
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
     * Colours the title and both line views together so they stay matching.
     */
    public void setTextColor(int color) {
        titleTextView.setTextColor(color);
        leftLineView.setTextColor(color);
        rightLineView.setTextColor(color);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        titleTextView.setText(refreshingStr);
    }

}
