/*
 * Holds typed references to the seven views of the item_device row plus the current deviceData,
 * and offers the static ways to obtain a binding: inflate from a LayoutInflater, with or without a
 * parent, or bind a view that was already inflated. Each overload without a component hands
 * DataBindingUtil's default component to its sibling, which does the work; the subclass supplies
 * setDeviceData and the view updates.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.calnonia.firecontrol.api.SearchResultResponse;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

/**
 * Views of R.layout.item_device, a device row of the device management list. The deviceData variable fills the name, code and status text; the adapter sets the rest per device category.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  public final FrameLayout flAlarm;

  public final FrameLayout flBranch;

  public final FrameLayout flDocDetail;

  public final TextView tvCode;

  public final TextView tvLocation;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * Last value passed to setDeviceData; null until then, and getDeviceData returns it unchanged.
   */
  protected SearchResultResponse mDeviceData;

  /**
   * The subclass passes the views already looked up by id, with a local field count of 0.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAlarm, FrameLayout flBranch, FrameLayout flDocDetail, TextView tvCode, TextView tvLocation, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAlarm = flAlarm;
    this.flBranch = flBranch;
    this.flDocDetail = flDocDetail;
    this.tvCode = tvCode;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setDeviceData(SearchResultResponse deviceData);

  public SearchResultResponse getDeviceData() {
    return mDeviceData;
  }

  /**
   * With attachToRoot false, root only supplies layout params; the caller adds the row itself.
   */
  public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not applied.
   */
  public static ItemDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_device instead of inflating a new one.
   */
  public static ItemDeviceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(View view, Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
