/*
 * ButterKnife view binding for AssetsReceiveReturnFragment. The constructor looks up five views by
 * id in the given root and assigns them to the fragment's fields, throwing with the field name if
 * one is missing or of the wrong type. unbind releases them.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;

public class AssetsReceiveReturnFragment_ViewBinding implements Unbinder {
  private AssetsReceiveReturnFragment target;

  public AssetsReceiveReturnFragment_ViewBinding(AssetsReceiveReturnFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetsReceiveReturnFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are no longer
    // needed.
    target.etSearch = null;
    target.tvDate = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.recyclerView = null;
  }
}
