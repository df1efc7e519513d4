/*
 * Fills the seven @BindView fields of ToolsBorrowActivity by finding each id in a root view and
 * casting it to the field's type. unbind sets those fields to null again.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class ToolsBorrowActivity_ViewBinding implements Unbinder {
  private ToolsBorrowActivity target;

  public ToolsBorrowActivity_ViewBinding(ToolsBorrowActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ToolsBorrowActivity_ViewBinding(ToolsBorrowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, so the layout must contain all seven ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.tvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_date, "field 'tvBorrowDate'", XTextView.class);
    target.tvGiveBackDate = Utils.findRequiredViewAsType(source, R.id.tv_give_back_date, "field 'tvGiveBackDate'", XTextView.class);
    target.tvBorrowUser = Utils.findRequiredViewAsType(source, R.id.tv_borrow_user, "field 'tvBorrowUser'", XTextView.class);
    target.etBorrowDescribe = Utils.findRequiredViewAsType(source, R.id.et_borrow_describe, "field 'etBorrowDescribe'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", XTextView.class);
  }

  @Override
  public void unbind() {
    ToolsBorrowActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvBorrowDate = null;
    target.tvGiveBackDate = null;
    target.tvBorrowUser = null;
    target.etBorrowDescribe = null;
    target.recyclerView = null;
    target.tvSubmit = null;
  }
}
