/*
 * Binds the activity's @BindView fields to views from its layout and clears them again. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the field
 * when the id is missing or the view has another type. unbind nulls the same eight fields and
 * drops the target reference.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class AddAssetsApplyActivity_ViewBinding implements Unbinder {
  private AddAssetsApplyActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * binding.
   */
  public AddAssetsApplyActivity_ViewBinding(AddAssetsApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAssetsApplyActivity_ViewBinding(AddAssetsApplyActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.tvApplyOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_order_no, "field 'tvApplyOrderNo'", XTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", XTextView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", XTextView.class);
    target.tvGiveBackDate = Utils.findRequiredViewAsType(source, R.id.tv_give_back_date, "field 'tvGiveBackDate'", XTextView.class);
    target.tvReceiveDescribe = Utils.findRequiredViewAsType(source, R.id.tv_receive_describe, "field 'tvReceiveDescribe'", XTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", XTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first, so a second unbind finds null and throws
    // IllegalStateException.
    AddAssetsApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvApplyOrderNo = null;
    target.tvOrderStatus = null;
    target.tvReceiveDate = null;
    target.tvGiveBackDate = null;
    target.tvReceiveDescribe = null;
    target.recyclerView = null;
    target.tvSave = null;
  }
}
