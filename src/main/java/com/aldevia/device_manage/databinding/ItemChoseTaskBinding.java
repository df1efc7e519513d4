/*
 * Declares the task-choice row binding, which exposes the row's check box as cbChose and holds one
 * bindable PowerTaskEntity. Its factory methods inflate item_chose_task or bind an existing view.
 * The overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which hand the layout ID to inflateInternal or bind. setTaskEntity is left to the
 * concrete subclass.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

/**
 * Binding for the item_chose_task layout: one energy task row with its check box.
 */
public abstract class ItemChoseTaskBinding extends ViewDataBinding {
  /**
   * Nothing in the binding's pass sets this box's checked state; callers read and set it directly.
   */
  @NonNull
  public final CheckBox cbChose;

  @Bindable
  protected PowerTaskEntity mTaskEntity;

  protected ItemChoseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChose = cbChose;
  }

  public abstract void setTaskEntity(@Nullable PowerTaskEntity taskEntity);

  @Nullable
  public PowerTaskEntity getTaskEntity() {
    // Returns the last entity passed to setTaskEntity, or null if none was passed.
    return mTaskEntity;
  }

  @NonNull
  public static ItemChoseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoseTaskBinding>inflateInternal(inflater, R.layout.item_chose_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemChoseTaskBinding>inflateInternal(inflater, R.layout.item_chose_task, null, false, component);
  }

  public static ItemChoseTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoseTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_chose_task for the returned binding to match it.
    return (ItemChoseTaskBinding)bind(component, view, R.layout.item_chose_task);
  }
}
