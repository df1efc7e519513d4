/*
 * Connects ClientOrderFragment's four annotated view fields to the matching views in the inflated
 * layout, and clears them again on unbind. Each lookup fails with an exception if the id is
 * missing or the view has another type.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class ClientOrderFragment_ViewBinding implements Unbinder {
  private ClientOrderFragment target;

  public ClientOrderFragment_ViewBinding(ClientOrderFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.orderTablayout, "field 'orderTablayout'", TabLayout.class);
    target.orderPage = Utils.findRequiredViewAsType(source, R.id.orderPage, "field 'orderPage'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientOrderFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.orderTablayout = null;
    target.orderPage = null;
    target.tvCount = null;
  }
}
