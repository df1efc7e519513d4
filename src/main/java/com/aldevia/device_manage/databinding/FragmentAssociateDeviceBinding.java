/*
 * Holds typed handles to the device-association screen's views and the static ways to obtain them.
 * A caller inflates fragment_associate_device through an inflate overload or wraps an existing
 * view through bind. The overloads without a component pass DataBindingUtil's default component
 * and delegate to the ones that take it. FragmentAssociateDeviceBindingImpl resolves the views and
 * fills the final fields through the protected constructor; the layout declares no variables.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.ClearEditText;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_associate_device layout: filter tabs, search box and the device list to
 * associate.
 */
public abstract class FragmentAssociateDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tbPickTitle;

  /**
   * Binding of the included title bar layout rather than a plain view; the subclass rebinds it
   * together with this binding.
   */
  @NonNull
  public final LayoutTitleBarBinding toolbar;

  /**
   * Receives views the subclass has already resolved and cast; the subclass passes 1 for
   * _localFieldCount, the observed toolbar.
   */
  protected FragmentAssociateDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etSearch, CommonEmptyView layoutEmptyView,
      SwipeRefreshLayout refresh, RecyclerView rvContent, TabLayout tbPickTitle,
      LayoutTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.tbPickTitle = tbPickTitle;
    this.toolbar = toolbar;
  }

  /**
   * Inflates the layout under root; attachToRoot decides, as with LayoutInflater, whether the
   * hierarchy is added to root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssociateDeviceBinding>inflateInternal(inflater, R.layout.fragment_associate_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssociateDeviceBinding>inflateInternal(inflater, R.layout.fragment_associate_device, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentAssociateDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssociateDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create; the result is cast to this
    // type.
    return (FragmentAssociateDeviceBinding)bind(component, view, R.layout.fragment_associate_device);
  }
}
