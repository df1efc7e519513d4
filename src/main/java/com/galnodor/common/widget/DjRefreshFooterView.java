/*
 * A refresh footer built on SimpleComponent that inflates dj_head_refresh_view into itself and
 * reacts to no state changes. The two shorter constructors chain to the three-argument one, so the
 * layout is inflated once per instance.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.galnodor.common.R;


/**
 * 刷新控件
 */
public class DjRefreshFooterView extends SimpleComponent {

  public DjRefreshFooterView(Context context) {
    this(context, null);
  }

  private void intiView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.dj_head_refresh_view, this);
  }


  @Override
  public int onFinish(RefreshLayout layout, boolean success) {
    super.onFinish(layout, success);
    // Returns 0 so the refresh layout closes the footer with no extra delay once loading finishes.
    return 0;
  }

  public DjRefreshFooterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DjRefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    intiView(context);
  }
}
