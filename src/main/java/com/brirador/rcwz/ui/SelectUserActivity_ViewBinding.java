/*
 * Wires the views of the select-user screen into its activity fields and clears them again. The
 * one-argument constructor searches the activity window's decor view and hands it to the
 * two-argument constructor, which looks up each id and assigns it to the matching field. unbind
 * nulls those fields and may run only once.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.FolderPathView;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserActivity_ViewBinding(SelectUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the layout must contain all five views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.folderPath = Utils.findRequiredViewAsType(source, R.id.folder_path, "field 'folderPath'", FolderPathView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserActivity target = this.target;
    // A second unbind call finds target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.folderPath = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.rlLayout = null;
  }
}
