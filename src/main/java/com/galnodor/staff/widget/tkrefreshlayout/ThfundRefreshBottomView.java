package com.galnodor.staff.widget.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.staff.R;

/**
 * Footer shown below the content during load-more. It only displays a text message. The pull and
 * animation callbacks do nothing, so its look changes only through setMsg or the two preset hint
 * methods, which THRefreshLayout picks from according to whether more data can be loaded.
 */
public class ThfundRefreshBottomView extends RelativeLayout implements IBottomView {

  private TextView msgTv;

  public ThfundRefreshBottomView(Context context) {
    this(context, null);
  }

  public ThfundRefreshBottomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThfundRefreshBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflates the layout into this view itself, so msg_tv must exist in that layout or every
    // message setter will fail.
    inflate(getContext(), R.layout.view_refresh_bottom, this);
    msgTv = (findViewById(R.id.msg_tv));
  }

  @Override public View getView() {
    return this;
  }

  @Override public void onPullingUp(float fraction, float offset, float height) {

  }

  @Override public void onPullReleasing(float fraction, float offset, float height) {

  }

  @Override public void onFinish() {
  }

  @Override public void startAnim(float offset, float height) {
  }

  @Override public void reset() {

  }

  /**
   * Shows arbitrary text, unlike the two preset methods below, which show string resources.
   */
  @Override public void setMsg(String msg) {
    msgTv.setText(msg);
  }

  public void setLoadingMsg() {
    msgTv.setText(R.string.refresh_bottom_hint_loading);
  }

  public void setNoMoreMsg() {
    msgTv.setText(R.string.refresh_bottom_hint_no_more);
  }
}
