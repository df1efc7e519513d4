/*
 * Abstract binding for a calendar day cell of layout item_date_select_lunar_calendar. It carries
 * only a CheckCalendarModel variable and exposes no view fields, so callers reach its views only
 * through getRoot. Static inflate and bind methods create or attach the binding.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_date_select_lunar_calendar: one day of the calendar.
 */
public abstract class ItemDateSelectLunarCalendarBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter, and null until setModel is called.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel mModel;

  /**
   * Takes no view arguments, since the binding exposes no views by id.
   */
  protected ItemDateSelectLunarCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel model);

  @Nullable
  public ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDateSelectLunarCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateSelectLunarCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the cell is added to it.
    return ViewDataBinding.<ItemDateSelectLunarCalendarBinding>inflateInternal(inflater, R.layout.item_date_select_lunar_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateSelectLunarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDateSelectLunarCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateSelectLunarCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (ItemDateSelectLunarCalendarBinding)bind(component, view, R.layout.item_date_select_lunar_calendar);
  }
}
