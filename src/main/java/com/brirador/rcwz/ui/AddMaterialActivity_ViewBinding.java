/*
 * Connects AddMaterialActivity's five @BindView fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and assigns each found view to the activity field. unbind nulls those fields and
 * the stored target.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class AddMaterialActivity_ViewBinding implements Unbinder {
  private AddMaterialActivity target;

  public AddMaterialActivity_ViewBinding(AddMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMaterialActivity_ViewBinding(AddMaterialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type, and names
    // the field in its message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", XRecyclerView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detailRecyclerView'", XRecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", XTextView.class);
  }

  @Override
  public void unbind() {
    AddMaterialActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.typeRecyclerView = null;
    target.detailRecyclerView = null;
    target.tvConfirm = null;
  }
}
