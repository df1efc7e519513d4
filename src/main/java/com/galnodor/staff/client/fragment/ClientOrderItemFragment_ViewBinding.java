/*
 * Connects ClientOrderItemFragment's list and refresh-layout fields to their views in the inflated
 * layout, and clears them on unbind. Either lookup throws if its view is missing or has the wrong
 * type.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.staff.R;

public class ClientOrderItemFragment_ViewBinding implements Unbinder {
  private ClientOrderItemFragment target;

  public ClientOrderItemFragment_ViewBinding(ClientOrderItemFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClientOrderItemFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refresh = null;
  }
}
