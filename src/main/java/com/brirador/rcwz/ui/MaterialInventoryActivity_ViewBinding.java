/*
 * Fills MaterialInventoryActivity's eight view fields from the layout by id and clears them again
 * on unbind. The one-argument constructor looks the views up under the activity window's decor
 * view. unbind nulls the target reference first, so a second call throws.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.StringDropdownSelectorView;

public class MaterialInventoryActivity_ViewBinding implements Unbinder {
  private MaterialInventoryActivity target;

  @UiThread
  public MaterialInventoryActivity_ViewBinding(MaterialInventoryActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the activity when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialInventoryActivity_ViewBinding(MaterialInventoryActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", StringDropdownSelectorView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", StringDropdownSelectorView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.llType = null;
    target.llStatus = null;
    target.tvDate = null;
    target.llDate = null;
  }
}
