/*
 * Binds the fragment's five views by ID into its package-visible fields and clears them again on
 * unbind, so the fragment may touch those fields only between construction and unbind.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;

public class AssetsReceiveCheckFragment_ViewBinding implements Unbinder {
  private AssetsReceiveCheckFragment target;

  public AssetsReceiveCheckFragment_ViewBinding(AssetsReceiveCheckFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has a different type, naming the field in the
    // message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetsReceiveCheckFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvDate = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.recyclerView = null;
  }
}
