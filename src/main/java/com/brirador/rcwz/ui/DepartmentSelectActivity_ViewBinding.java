/*
 * Butter Knife style binder that fills the activity's seven view fields from the given root, by
 * default the window's decor view, and clears them again on unbind. Each lookup is required, so a
 * missing ID or a view of another type fails with the quoted field name in its message. A binder
 * unbinds only once, and the cleared target reference is what records that.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;

public class DepartmentSelectActivity_ViewBinding implements Unbinder {
  private DepartmentSelectActivity target;

  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which works because these fields are not private in
    // DepartmentSelectActivity.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.structure0 = Utils.findRequiredViewAsType(source, R.id.structure0, "field 'structure0'", TextView.class);
    target.structureLay = Utils.findRequiredViewAsType(source, R.id.structure_lay, "field 'structureLay'", LinearLayout.class);
    target.navigationScroll = Utils.findRequiredViewAsType(source, R.id.navigationScroll, "field 'navigationScroll'", HorizontalScrollView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.txvNoDepartment = Utils.findRequiredViewAsType(source, R.id.txvNoDepartment, "field 'txvNoDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call throws instead of clearing the fields
    // twice.
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.structure0 = null;
    target.structureLay = null;
    target.navigationScroll = null;
    target.listView = null;
    target.txvNoDepartment = null;
  }
}
