/*
 * Butter Knife binding for ClientClassFragment: the constructor looks up both RecyclerViews in the
 * inflated view and assigns them to the fragment's fields, failing with the quoted field name if a
 * view is missing or has another type. unbind clears both fields.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClientClassFragment_ViewBinding implements Unbinder {
  private ClientClassFragment target;

  public ClientClassFragment_ViewBinding(ClientClassFragment target, View source) {
    this.target = target;

    target.recyclerLeft = Utils.findRequiredViewAsType(source, 2131298080, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, 2131298081, "field 'recyclerRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientClassFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLeft = null;
    target.recyclerRight = null;
  }
}
