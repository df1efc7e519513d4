/*
 * ButterKnife view binding for MaterialInventoryDetailLVFragment. The constructor finds the three
 * selectors, the list and the empty-state text by id in the given root and stores them in the
 * fragment's fields, throwing with the field name when one is missing or of the wrong type. unbind
 * clears them again.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.StringDropdownSelectorView;

public class MaterialInventoryDetailLVFragment_ViewBinding implements Unbinder {
  private MaterialInventoryDetailLVFragment target;

  public MaterialInventoryDetailLVFragment_ViewBinding(MaterialInventoryDetailLVFragment target,
      View source) {
    this.target = target;

    target.sdcvWin = Utils.findRequiredViewAsType(source, R.id.sdcv_win, "field 'sdcvWin'", StringDropdownSelectorView.class);
    target.sdcvDeficit = Utils.findRequiredViewAsType(source, R.id.sdcv_deficit, "field 'sdcvDeficit'", StringDropdownSelectorView.class);
    target.sdcvAll = Utils.findRequiredViewAsType(source, R.id.sdcv_all, "field 'sdcvAll'", StringDropdownSelectorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialInventoryDetailLVFragment target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views after unbinding.
    target.sdcvWin = null;
    target.sdcvDeficit = null;
    target.sdcvAll = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
