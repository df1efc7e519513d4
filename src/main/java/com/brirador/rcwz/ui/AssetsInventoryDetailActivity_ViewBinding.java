/*
 * Finds the six views of the inventory detail layout by id and assigns them to the activity's
 * @BindView fields; unbind sets those fields back to null. The one-argument constructor searches
 * from the window's decor view. findRequiredViewAsType throws if an id is missing or the view has
 * another type, so layout and field types must stay in step.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

public class AssetsInventoryDetailActivity_ViewBinding implements Unbinder {
  private AssetsInventoryDetailActivity target;

  public AssetsInventoryDetailActivity_ViewBinding(AssetsInventoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetsInventoryDetailActivity_ViewBinding(AssetsInventoryDetailActivity target,
                                                   View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XTextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", XTextView.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", ViewPagerIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AssetsInventoryDetailActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields keeps this binder from holding the
    // activity afterwards.
    this.target = null;

    target.titleView = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvDepartment = null;
    target.vpIndicator = null;
    target.viewPager = null;
  }
}
