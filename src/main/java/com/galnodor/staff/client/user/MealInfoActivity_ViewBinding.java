/*
 * Assigns MealInfoActivity's fifteen bound views to its fields and routes clicks on mealSaveBtn to
 * onViewClicked. Every lookup fails at construction if the id is missing or the view has another
 * type. unbind reverses all of it: it nulls each field, detaches the click listener and drops its
 * own references, and it may run only once.
 */
package com.galnodor.staff.client.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class MealInfoActivity_ViewBinding implements Unbinder {
  private MealInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View mealSaveView;

  public MealInfoActivity_ViewBinding(final MealInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.productNmeTv = Utils.findRequiredViewAsType(source, R.id.productNmeTv, "field 'productNmeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.serviceTimeTv, "field 'serviceTimeTv'", TextView.class);
    target.serviceNumTv = Utils.findRequiredViewAsType(source, R.id.serviceNumTv, "field 'serviceNumTv'", TextView.class);
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.serviceAddressTv, "field 'serviceAddressTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceView'", RecyclerView.class);
    target.serviceNmeTv = Utils.findRequiredViewAsType(source, R.id.serviceNmeTv, "field 'serviceNmeTv'", TextView.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sumTv, "field 'sumTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
    target.orderOnTimeTv = Utils.findRequiredViewAsType(source, R.id.orderOnTimeTv, "field 'orderOnTimeTv'", TextView.class);
    target.orderOnNumberTv = Utils.findRequiredViewAsType(source, R.id.orderOnNumberTv, "field 'orderOnNumberTv'", TextView.class);
    // This view needs both a field and a click handler, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.mealSaveBtn, "field 'mealSaveBtn' and method 'onViewClicked'");
    target.mealSaveBtn = Utils.castView(view, R.id.mealSaveBtn, "field 'mealSaveBtn'", LinearLayout.class);
    mealSaveView = view;
    // The anonymous listener captures target. The debouncing base drops a click that arrives right
    // after one it has just handled, before onViewClicked runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MealInfoActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.productNmeTv = null;
    target.timeTv = null;
    target.serviceTimeTv = null;
    target.serviceNumTv = null;
    target.serviceAddressTv = null;
    target.serviceTypeTv = null;
    target.remarkTv = null;
    target.serviceView = null;
    target.serviceNmeTv = null;
    target.sumTv = null;
    target.payTv = null;
    target.orderOnTimeTv = null;
    target.orderOnNumberTv = null;
    target.mealSaveBtn = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target.
    mealSaveView.setOnClickListener(null);
    mealSaveView = null;
  }
}
