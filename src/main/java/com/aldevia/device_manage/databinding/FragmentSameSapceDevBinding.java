/*
 * Declares the binding for the fragment_same_sapce_dev layout. It holds an empty-state view, a
 * SwipeRefreshLayout, the device RecyclerView and the included title bar's binding as toolbar.
 * Instances come from the inflate overloads, which use DataBindingUtil.getDefaultComponent() when
 * no component is passed and always inflate R.layout.fragment_same_sapce_dev, or from bind on an
 * already inflated root. The protected constructor stores the fields that the concrete subclass
 * located.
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
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Binding for the fragment_same_sapce_dev layout: the devices of the same space.
 */
public abstract class FragmentSameSapceDevBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDev;

  @NonNull
  public final LayoutTitleBarBinding toolbar;

  protected FragmentSameSapceDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh, RecyclerView rvDev,
      LayoutTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvDev = rvDev;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSameSapceDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root and attaches the view when attachToRoot is true; either way, the
    // binding's root is the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSameSapceDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSameSapceDevBinding>inflateInternal(inflater, R.layout.fragment_same_sapce_dev, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSameSapceDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSameSapceDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout parameters of the layout's root element are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<FragmentSameSapceDevBinding>inflateInternal(inflater, R.layout.fragment_same_sapce_dev, null, false, component);
  }

  public static FragmentSameSapceDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSameSapceDevBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSameSapceDevBinding)bind(component, view, R.layout.fragment_same_sapce_dev);
  }
}
