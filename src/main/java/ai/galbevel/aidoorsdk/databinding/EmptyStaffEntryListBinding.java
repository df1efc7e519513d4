/*
 * Wraps the empty staff list layout, which exposes no child views. The class only carries the root
 * through the superclass constructor and offers static inflate and bind entry points. Each of
 * those entry points uses the empty_staff_entry_list layout id.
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
 * Binding for empty_staff_entry_list: the empty staff list.
 */
public abstract class EmptyStaffEntryListBinding extends ViewDataBinding {
  /**
   * No view parameters exist because no child in this layout is tied to a field.
   */
  protected EmptyStaffEntryListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyStaffEntryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStaffEntryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and the library creates the concrete binding for it.
    return ViewDataBinding.<EmptyStaffEntryListBinding>inflateInternal(inflater, R.layout.empty_staff_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStaffEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached root whose XML layout parameters are
    // dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyStaffEntryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStaffEntryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view that must already come from empty_staff_entry_list.
    return (EmptyStaffEntryListBinding)bind(component, view, R.layout.empty_staff_entry_list);
  }
}
