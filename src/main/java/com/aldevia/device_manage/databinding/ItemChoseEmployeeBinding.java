/*
 * Declares the employee-choice row binding, which exposes the root ConstraintLayout as clBg and
 * holds one bindable Staff. Its factory methods inflate item_chose_employee or bind an existing
 * view. Overloads without a component use DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass the layout ID to inflateInternal or bind. The concrete subclass
 * implements setEmployee.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.task.model.Staff;

/**
 * Binding for the item_chose_employee layout: one staff row whose background marks the choice.
 */
public abstract class ItemChoseEmployeeBinding extends ViewDataBinding {
  /**
   * Public and final, so callers may change this view's appearance directly; the binding's own
   * pass only writes the name text.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @Bindable
  protected Staff mEmployee;

  protected ItemChoseEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
  }

  public abstract void setEmployee(@Nullable Staff employee);

  @Nullable
  public Staff getEmployee() {
    // Null until setEmployee is called with a value.
    return mEmployee;
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is optional, and with attachToRoot false it only supplies layout parameters.
    return ViewDataBinding.<ItemChoseEmployeeBinding>inflateInternal(inflater, R.layout.item_chose_employee, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChoseEmployeeBinding>inflateInternal(inflater, R.layout.item_chose_employee, null, false, component);
  }

  public static ItemChoseEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoseEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_chose_employee.
    return (ItemChoseEmployeeBinding)bind(component, view, R.layout.item_chose_employee);
  }
}
