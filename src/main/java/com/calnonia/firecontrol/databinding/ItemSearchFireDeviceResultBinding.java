/*
 * Abstract data-binding class for a result row's four text views. Instances come only from the
 * static inflate and bind methods, each of which passes this row layout's id to ViewDataBinding so
 * that the implementation class is built. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

/**
 * Views of R.layout.item_search_fire_device_result, a device row of the search results and of the hanging device and host lists. The layout declares no bindable variables.
 */
public abstract class ItemSearchFireDeviceResultBinding extends ViewDataBinding {
  public final TextView tvCode;

  public final TextView tvLocation;

  public final TextView tvName;

  public final TextView tvStatus;

  protected ItemSearchFireDeviceResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode, TextView tvLocation, TextView tvName, TextView tvStatus) {
    // _localFieldCount is the number of observable fields the binding watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public static ItemSearchFireDeviceResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; with false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSearchFireDeviceResultBinding>inflateInternal(inflater, R.layout.item_search_fire_device_result, root, attachToRoot, component);
  }

  public static ItemSearchFireDeviceResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceResultBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, layout parameters that depend on a parent are not applied to the row's root
    // view.
    return ViewDataBinding.<ItemSearchFireDeviceResultBinding>inflateInternal(inflater, R.layout.item_search_fire_device_result, null, false, component);
  }

  public static ItemSearchFireDeviceResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceResultBinding bind(View view, Object component) {
    // The view should be the root of item_search_fire_device_result, because the binding is looked
    // up by the layout id passed here.
    return (ItemSearchFireDeviceResultBinding)bind(component, view, R.layout.item_search_fire_device_result);
  }
}
