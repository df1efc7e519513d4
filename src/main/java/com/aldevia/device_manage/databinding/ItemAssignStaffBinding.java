/*
 * Declares the binding for one item_assign_staff row. It exposes the check ImageView, the staff
 * name and skill label TextViews, and a bindable Staff variable. Callers get the binding through
 * inflate or bind, then hand the row's Staff to setStaff, which a concrete subclass implements.
 * getStaff reads back the protected mStaff field. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.task.model.Staff;

/**
 * Binding for the item_assign_staff layout: one staff row with check mark, name and skill labels.
 */
public abstract class ItemAssignStaffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvSkillLabel;

  @NonNull
  public final TextView tvStaffName;

  @Bindable
  protected Staff mStaff;

  protected ItemAssignStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvSkillLabel, TextView tvStaffName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvSkillLabel = tvSkillLabel;
    this.tvStaffName = tvStaffName;
  }

  /**
   * Accepts null, so a row can be cleared by passing null.
   */
  public abstract void setStaff(@Nullable Staff staff);

  /**
   * Returns whatever mStaff holds, or null if it was never assigned.
   */
  @Nullable
  public Staff getStaff() {
    return mStaff;
  }

  @NonNull
  public static ItemAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When inflating a list row, pass the parent with attachToRoot false, so the view takes the
    // parent's layout parameters without being added to it.
    return ViewDataBinding.<ItemAssignStaffBinding>inflateInternal(inflater, R.layout.item_assign_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAssignStaffBinding>inflateInternal(inflater, R.layout.item_assign_staff, null, false, component);
  }

  public static ItemAssignStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssignStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssignStaffBinding)bind(component, view, R.layout.item_assign_staff);
  }
}
