/*
 * Binds MealActivity's title bar and meal list from the source view hierarchy into its fields and
 * clears them in unbind. Each lookup fails at bind time if the id is missing or the view has
 * another type.
 */
package com.galnodor.staff.client.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class MealActivity_ViewBinding implements Unbinder {
  private MealActivity target;

  public MealActivity_ViewBinding(MealActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.mealView = Utils.findRequiredViewAsType(source, R.id.mealView, "field 'mealView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MealActivity target = this.target;
    // A binding can be cleared only once, because target is nulled on the first call and a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mealView = null;
  }
}
