/*
 * Binds SelectListActivity's title view, search field and recycler to the views with matching IDs.
 * It uses ButterKnife's required-view lookup, which casts each view to the type of its field. The
 * one-argument constructor searches the activity's window decor view. unbind nulls the fields and
 * the target, and a second call to unbind throws IllegalStateException.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;

public class SelectListActivity_ViewBinding implements Unbinder {
  private SelectListActivity target;

  public SelectListActivity_ViewBinding(SelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectListActivity_ViewBinding(SelectListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.recyclerView = null;
  }
}
