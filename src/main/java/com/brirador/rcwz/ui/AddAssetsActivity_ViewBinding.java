/*
 * Binds the activity's five view fields by looking each one up in a source view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the source.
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

public class AddAssetsActivity_ViewBinding implements Unbinder {
  private AddAssetsActivity target;

  public AddAssetsActivity_ViewBinding(AddAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAssetsActivity_ViewBinding(AddAssetsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here with the field name
    // in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", XTextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", XRecyclerView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detailRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddAssetsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.typeRecyclerView = null;
    target.detailRecyclerView = null;
  }
}
