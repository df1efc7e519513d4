/*
 * Shows an icon with a text badge. Every constructor inflates the same layout into this
 * RelativeLayout and caches its ImageView and TextView, which the setters then update directly.
 * Because initView runs in each constructor, the setters can be used as soon as the view exists.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.R;

/**
 * 带数字角标的图标控件
 */
public class BadgeNumIconView extends RelativeLayout {

  private ImageView iconView;

  private TextView numView;

  public BadgeNumIconView(Context context) {
    super(context);

    initView(context);


  }

  /**
   * Inflating with this as root attaches the layout's children here, so findViewById finds them.
   * If the layout lacked iv_icon or tv_num, the field would stay null and its setters would throw.
   */
  private void initView(Context context) {
    View.inflate(context, R.layout.widget_bage_num_icon, this);
    iconView = (ImageView) findViewById(R.id.iv_icon);


    numView = (TextView) findViewById(R.id.tv_num);
  }

  public void setIcon(Drawable drawable) {

    iconView.setImageDrawable(drawable);

  }

  /**
   * Takes ready-made text, so callers format counts themselves. Showing or hiding the badge is
   * separate, through setNumVisibility with View.VISIBLE, INVISIBLE or GONE.
   */
  public void setNum(String num) {

    numView.setText(num);
  }

  public void setNumVisibility(int visibility) {

    numView.setVisibility(visibility);

  }

  public BadgeNumIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public BadgeNumIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }
}
