/*
 * Declares the binding for the fragment_link_or_add_device layout. It exposes two plain views,
 * bgAssociate and bgNew, and the binding of the included title bar as toolbar. The inflate
 * overloads replace a missing component with DataBindingUtil.getDefaultComponent() and inflate
 * R.layout.fragment_link_or_add_device, while bind wraps a root that was inflated elsewhere. The
 * protected constructor only stores what the concrete subclass found in the tree.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the fragment_link_or_add_device layout: the choice between associating an existing
 * device and adding a new one.
 */
public abstract class FragmentLinkOrAddDeviceBinding extends ViewDataBinding {
  /**
   * Typed as View, so without a cast only View methods such as setOnClickListener are available.
   */
  @NonNull
  public final View bgAssociate;

  @NonNull
  public final View bgNew;

  /**
   * This is the included layout's binding, not a view; its own fields give access to the title bar
   * views.
   */
  @NonNull
  public final LayoutTitleBarBinding toolbar;

  protected FragmentLinkOrAddDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgAssociate, View bgNew, LayoutTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAssociate = bgAssociate;
    this.bgNew = bgNew;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLinkOrAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkOrAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkOrAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_link_or_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkOrAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkOrAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root; the caller attaches binding.getRoot() where it is needed.
    return ViewDataBinding.<FragmentLinkOrAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_link_or_add_device, null, false, component);
  }

  public static FragmentLinkOrAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkOrAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLinkOrAddDeviceBinding)bind(component, view, R.layout.fragment_link_or_add_device);
  }
}
