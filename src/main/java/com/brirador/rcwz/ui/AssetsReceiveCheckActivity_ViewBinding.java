/*
 * Looks up the title bar, tab indicator and pager by id and assigns them to the receive-check
 * activity's @BindView fields; unbind sets them back to null. The single-argument constructor
 * searches from the window's decor view. A missing id or wrong view type makes
 * findRequiredViewAsType throw.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

public class AssetsReceiveCheckActivity_ViewBinding implements Unbinder {
  private AssetsReceiveCheckActivity target;

  public AssetsReceiveCheckActivity_ViewBinding(AssetsReceiveCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetsReceiveCheckActivity_ViewBinding(AssetsReceiveCheckActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", ViewPagerIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AssetsReceiveCheckActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.vpIndicator = null;
    target.viewPager = null;
  }
}
