/*
 * Gives typed access to the text view of an item_search_fire_device_history row and the static
 * ways to get a binding for it: inflate from a LayoutInflater, with or without a parent, or bind a
 * view already inflated. Each overload without a component forwards DataBindingUtil's default
 * component to the one that does the work.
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
 * Views of R.layout.item_search_fire_device_history, one earlier search term. The layout declares no bindable variables.
 */
public abstract class ItemSearchFireDeviceHistoryBinding extends ViewDataBinding {
  public final TextView tvContent;

  /**
   * The subclass passes tvContent already looked up by id.
   */
  protected ItemSearchFireDeviceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the row.
   */
  public static ItemSearchFireDeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSearchFireDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_search_fire_device_history, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout params are not applied.
   */
  public static ItemSearchFireDeviceHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceHistoryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSearchFireDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_search_fire_device_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_search_fire_device_history.
   */
  public static ItemSearchFireDeviceHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFireDeviceHistoryBinding bind(View view, Object component) {
    return (ItemSearchFireDeviceHistoryBinding)bind(component, view, R.layout.item_search_fire_device_history);
  }
}
