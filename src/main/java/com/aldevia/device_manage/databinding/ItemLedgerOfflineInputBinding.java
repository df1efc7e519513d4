/*
 * Exposes the notice icon and six text views of the item_ledger_offline_input layout as typed
 * fields. It carries two bindable values: a LedgerDbDevice and a LedgerDevice.DeviceBaseInfo. The
 * static factories either inflate that layout or wrap an existing view. Each plain overload passes
 * the default binding component to its deprecated counterpart, which gives the layout id to
 * ViewDataBinding. Subclasses provide both setters, while each getter only returns its stored
 * field.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

public abstract class ItemLedgerOfflineInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvGridLocation;

  @NonNull
  public final TextView tvLocationSupply;

  @NonNull
  public final TextView tvQrCodeNum;

  @NonNull
  public final TextView tvSpaceLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The stored record for the row. It is null until setLedgerDevice is called and is independent
   * of mLedgerDeviceInfo.
   */
  @Bindable
  protected LedgerDbDevice mLedgerDevice;

  /**
   * Base information kept alongside the record. It can be set or left null separately from
   * mLedgerDevice.
   */
  @Bindable
  protected LedgerDevice.DeviceBaseInfo mLedgerDeviceInfo;

  /**
   * Six parameters share the TextView type, so a subclass must pass them in this exact order; a
   * swap would still compile.
   */
  protected ItemLedgerOfflineInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNotice, TextView tvDeviceType, TextView tvGridLocation,
      TextView tvLocationSupply, TextView tvQrCodeNum, TextView tvSpaceLocation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotice = ivNotice;
    this.tvDeviceType = tvDeviceType;
    this.tvGridLocation = tvGridLocation;
    this.tvLocationSupply = tvLocationSupply;
    this.tvQrCodeNum = tvQrCodeNum;
    this.tvSpaceLocation = tvSpaceLocation;
    this.tvTitle = tvTitle;
  }

  public abstract void setLedgerDevice(@Nullable LedgerDbDevice ledgerDevice);

  @Nullable
  public LedgerDbDevice getLedgerDevice() {
    return mLedgerDevice;
  }

  public abstract void setLedgerDeviceInfo(@Nullable LedgerDevice.DeviceBaseInfo ledgerDeviceInfo);

  @Nullable
  public LedgerDevice.DeviceBaseInfo getLedgerDeviceInfo() {
    return mLedgerDeviceInfo;
  }

  @NonNull
  public static ItemLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerOfflineInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.item_ledger_offline_input decides which binding class is built.
    return ViewDataBinding.<ItemLedgerOfflineInputBinding>inflateInternal(inflater, R.layout.item_ledger_offline_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLedgerOfflineInputBinding>inflateInternal(inflater, R.layout.item_ledger_offline_input, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemLedgerOfflineInputBinding)bind(component, view, R.layout.item_ledger_offline_input);
  }
}
