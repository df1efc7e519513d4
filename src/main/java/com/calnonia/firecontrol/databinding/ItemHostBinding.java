/*
 * Gives typed access to the five text views of an item_host row and the static ways to get a
 * binding for it: inflate from a LayoutInflater, with or without a parent, or bind a view already
 * inflated. Each overload without a component passes DataBindingUtil's default component on;
 * callers write the texts through the public fields.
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
 * Views of R.layout.item_host, a host row of the host picker. The layout declares no bindable variables.
 */
public abstract class ItemHostBinding extends ViewDataBinding {
  public final TextView tvBelongGateway;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceLocation;

  public final TextView tvGatewayCode;

  public final TextView tvHostName;

  /**
   * The subclass passes the views already looked up by id.
   */
  protected ItemHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBelongGateway, TextView tvDeviceCode, TextView tvDeviceLocation, TextView tvGatewayCode, TextView tvHostName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBelongGateway = tvBelongGateway;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvGatewayCode = tvGatewayCode;
    this.tvHostName = tvHostName;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the row.
   */
  public static ItemHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemHostBinding>inflateInternal(inflater, R.layout.item_host, root, attachToRoot, component);
  }

  /**
   * No parent: the root's layout params are not applied.
   */
  public static ItemHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHostBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemHostBinding>inflateInternal(inflater, R.layout.item_host, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_host.
   */
  public static ItemHostBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHostBinding bind(View view, Object component) {
    return (ItemHostBinding)bind(component, view, R.layout.item_host);
  }
}
