package com.galnodor.staff.widget.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.staff.R;

/**
 * Pull-to-refresh header that switches one title line between three hint strings as the pull moves
 * on. onPullingDown, onPullReleasing, startAnim and reset set the text. The strings and the header
 * height come from resources in init, and the setters may replace the strings afterwards.
 */
public class ThfundRefreshHeaderView extends RelativeLayout implements IHeaderView {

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

  /**
   * Field initializers run before the constructor body calls init, so the resource strings loaded
   * there replace these empty defaults.
   */
  private String pullDownStr = "";
  private String releaseRefreshStr = "";
  private String refreshingStr = "";
  private TextView leftLineView;
  private TextView rightLineView;
  private TextView titleTextView;
  /**
   * The header height in pixels, read from a dimension resource; onPullingDown and onPullReleasing
   * take a parameter with the same name that hides this field.
   */
  private float height = 0;

  /**
   * Also colors both line views, which are TextViews, so one call tints the whole header.
   */
  public void setTextColor(int textColor) {
    titleTextView.setTextColor(textColor);
    rightLineView.setTextColor(textColor);
    leftLineView.setTextColor(textColor);
  }

  public void setArrowResource(int resId) {
  }

  /**
   * Takes effect the next time the header shows the pull-down hint; the text currently shown is
   * left as it is.
   */
  public void setPullDownStr(String pullDownStr) {
    this.pullDownStr = pullDownStr;
  }

  public void setReleaseRefreshStr(String releaseRefreshStr) {
    this.releaseRefreshStr = releaseRefreshStr;
  }

  public void setRefreshingStr(String refreshingStr) {
    this.refreshingStr = refreshingStr;
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void init(Context context) {
    pullDownStr = context.getString(R.string.refresh_header_hint_normal);
    releaseRefreshStr = context.getString(R.string.refresh_header_hint_ready);
    refreshingStr = context.getString(R.string.refresh_header_hint_loading);
    inflate(getContext(), R.layout.view_refresh_header, this);
    titleTextView = (findViewById(R.id.titleTextView));
    leftLineView = (findViewById(R.id.leftLineView));
    rightLineView = (findViewById(R.id.rightLineView));
    height = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_default);
  }

  @Override public View getView() {
    return this;
  }

  @Override public float getHeaderHeight() {
    return height;
  }

  /**
   * A fraction of 0.6 shows the pull-down hint and 1.3 shows the release hint, while exactly 1.0
   * leaves the current text unchanged.
   */
  @Override public void onPullingDown(float fraction, float offset, float height) {

    if (fraction < 1f) {
      titleTextView.setText(pullDownStr);
    }

    if (fraction > 1f) {
      titleTextView.setText(releaseRefreshStr);
    }
  }

  /**
   * Above 1 the release hint is left in place while the view springs back toward the refresh
   * position.
   */
  @Override public void onPullReleasing(float fraction, float offset, float height) {
    if (fraction < 1f) {
      titleTextView.setText(pullDownStr);
    }
  }

  @Override public void startAnim(float offset, float height) {
    titleTextView.setText(refreshingStr);
  }

  /**
   * Calls the listener at once instead of after an animation, and ignores the boolean it returns.
   */
  @Override public void onFinish(OnAnimEndListener animEndListener) {
    animEndListener.onAnimEnd();
  }

  @Override public void reset() {
    titleTextView.setText(pullDownStr);
  }
}
