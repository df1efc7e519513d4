/*
 * A single indicator cell: a key label, an optional value above or below it, and an optional right
 * divider. initView inflates the layout into this LinearLayout and caches the parts, which the
 * setters then fill. Showing either value also changes the key's gravity, so the order of those
 * calls matters.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodor.common.R;

/**
 * 数据指标控件
 */
public class IndicatorView extends LinearLayout {

  private TextView valueDownText;

  private TextView keyText;

  private TextView valueUpText;

  private View rightDivider;

  private ConstraintLayout wrapper;

  public IndicatorView(Context context) {
    super(context);

    initView(context);
  }

  private void initView(Context context) {
    View rootView = inflate(context, R.layout.widget_indicator_view, this);

    wrapper = (ConstraintLayout) rootView.findViewById(R.id.rl_wrapper);

    valueUpText = (TextView) rootView.findViewById(R.id.tv_value_up);

    valueDownText = (TextView) rootView.findViewById(R.id.tv_value_down);

    keyText = (TextView) rootView.findViewById(R.id.tv_key);

    rightDivider = (View) rootView.findViewById(R.id.v_right_divider);
  }


  /**
   * Padding goes on the inner rl_wrapper, not on this view, with arguments in the order left, top,
   * right, bottom.
   */
  public void setWrapperPadding(int left, int top, int right, int bottom) {
    wrapper.setPadding(left, top, right, bottom);
  }

  /**
   * GONE rather than INVISIBLE, so a hidden divider takes no space.
   */
  public void setRightDividerVisible(boolean visible) {
    if (visible) {
      rightDivider.setVisibility(VISIBLE);
    } else {
      rightDivider.setVisibility(GONE);

    }
  }


  public void setKeyText(String text) {
    keyText.setText(text);
  }


  /**
   * The key's gravity follows whichever value setter ran last. For example, setValueDown then
   * setValueUpText leaves the key at TOP, with both values visible.
   */
  public void setValueDown(String text) {
    valueDownText.setText(text);
    keyText.setGravity(Gravity.BOTTOM);
    valueDownText.setVisibility(VISIBLE);
  }

  public void setValueUpText(String text) {
    valueUpText.setText(text);
    keyText.setGravity(Gravity.TOP);
    valueUpText.setVisibility(VISIBLE);
  }


  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }
}
