/*
 * Connects the activity's annotated view fields to their views. A constructor looks up each id in
 * the given root, by default the window's decor view, checking its type, and unbind() sets the
 * fields back to null. Each instance binds one target and can be unbound once.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class AddMaterialReceiveActivity_ViewBinding implements Unbinder {
  private AddMaterialReceiveActivity target;

  public AddMaterialReceiveActivity_ViewBinding(AddMaterialReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMaterialReceiveActivity_ViewBinding(AddMaterialReceiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or of another type, and the quoted
    // field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.tvOutboundWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_outbound_warehouse, "field 'tvOutboundWarehouse'", XTextView.class);
    target.tvCostDepartment = Utils.findRequiredViewAsType(source, R.id.tv_cost_department, "field 'tvCostDepartment'", XTextView.class);
    target.tvIsWineGift = Utils.findRequiredViewAsType(source, R.id.tv_is_wine_gift, "field 'tvIsWineGift'", XTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", XTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", XTextView.class);
  }

  @Override
  public void unbind() {
    AddMaterialReceiveActivity target = this.target;
    // A second call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvOutboundWarehouse = null;
    target.tvCostDepartment = null;
    target.tvIsWineGift = null;
    target.tvSave = null;
    target.recyclerView = null;
    target.tvAdd = null;
  }
}
