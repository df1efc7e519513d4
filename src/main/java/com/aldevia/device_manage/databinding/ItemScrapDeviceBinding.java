/*
 * Abstract binding for the item_scrap_device layout, holding five TextView references and a
 * bindable ScrapDevice. The constructor stores the views the concrete subclass passes in, and
 * setScrapDevice is left to that subclass. The static inflate and bind overloads all use this
 * layout, with the default binding component when none is given.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;

public abstract class ItemScrapDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceNoTitle;

  @NonNull
  public final TextView tvLocationSupply;

  @NonNull
  public final TextView tvSpaceLocation;

  /**
   * Stored by the subclass's setScrapDevice; getScrapDevice returns it unchanged and gives null
   * until set.
   */
  @Bindable
  protected ScrapDevice mScrapDevice;

  /**
   * Five same-typed TextView parameters: their order must match the subclass call, or views
   * compile fine but land in the wrong fields.
   */
  protected ItemScrapDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName, TextView tvDeviceNo, TextView tvDeviceNoTitle,
      TextView tvLocationSupply, TextView tvSpaceLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceNoTitle = tvDeviceNoTitle;
    this.tvLocationSupply = tvLocationSupply;
    this.tvSpaceLocation = tvSpaceLocation;
  }

  public abstract void setScrapDevice(@Nullable ScrapDevice scrapDevice);

  @Nullable
  public ScrapDevice getScrapDevice() {
    return mScrapDevice;
  }

  @NonNull
  public static ItemScrapDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScrapDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScrapDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScrapDeviceBinding>inflateInternal(inflater, R.layout.item_scrap_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScrapDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached for the caller to place.
    return ViewDataBinding.<ItemScrapDeviceBinding>inflateInternal(inflater, R.layout.item_scrap_device, null, false, component);
  }

  public static ItemScrapDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrapDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_scrap_device.
    return (ItemScrapDeviceBinding)bind(component, view, R.layout.item_scrap_device);
  }
}
