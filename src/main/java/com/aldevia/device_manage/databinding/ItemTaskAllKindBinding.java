/*
 * Typed base for the item_task_all_kind layout that exposes its one named TextView, tvItemName.
 * The layout binds no data, so any text there is set through this field. The inflate overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(). Every path passes
 * R.layout.item_task_all_kind to ViewDataBinding.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the item_task_all_kind layout: one task kind.
 */
public abstract class ItemTaskAllKindBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemName;

  protected ItemTaskAllKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, with the view the subclass found by R.id.tv_item_name.
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static ItemTaskAllKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAllKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding even when attachToRoot is true; the binding's root is the inflated
    // layout, not the parent.
    return ViewDataBinding.<ItemTaskAllKindBinding>inflateInternal(inflater, R.layout.item_task_all_kind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskAllKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAllKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the row is shown only once the caller
    // adds getRoot() to a container.
    return ViewDataBinding.<ItemTaskAllKindBinding>inflateInternal(inflater, R.layout.item_task_all_kind, null, false, component);
  }

  public static ItemTaskAllKindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskAllKindBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_task_all_kind tree, since the layout id passed here
    // selects which binding class is built for it.
    return (ItemTaskAllKindBinding)bind(component, view, R.layout.item_task_all_kind);
  }
}
