/*
 * Declares the views and variables of the ledger pick list item, along with the static ways to
 * obtain a binding for it. Each inflate overload ends in inflateInternal with the item_ledger_pick
 * layout. bind attaches a binding to a view that already exists. The concrete subclass supplies
 * the two setters and the rebind logic, while the getters here return the stored variables.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

public abstract class ItemLedgerPickBinding extends ViewDataBinding {
  /**
   * Held so callers can attach listeners; the subclass's executeBindings never writes to it.
   */
  @NonNull
  public final Button btnDealTask;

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
   * Written by the subclass setter and read back by getLedgerDevice; it is null until a device is
   * set.
   */
  protected LedgerDevice mLedgerDevice;

  protected LedgerDevice.DeviceBaseInfo mLedgerDeviceInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ItemLedgerPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDealTask, TextView tvDeviceType, TextView tvGridLocation,
      TextView tvLocationSupply, TextView tvQrCodeNum, TextView tvSpaceLocation,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDealTask = btnDealTask;
    this.tvDeviceType = tvDeviceType;
    this.tvGridLocation = tvGridLocation;
    this.tvLocationSupply = tvLocationSupply;
    this.tvQrCodeNum = tvQrCodeNum;
    this.tvSpaceLocation = tvSpaceLocation;
    this.tvTitle = tvTitle;
  }

  public abstract void setLedgerDevice(@Nullable LedgerDevice ledgerDevice);

  @Nullable
  public LedgerDevice getLedgerDevice() {
    return mLedgerDevice;
  }

  public abstract void setLedgerDeviceInfo(@Nullable LedgerDevice.DeviceBaseInfo ledgerDeviceInfo);

  @Nullable
  public LedgerDevice.DeviceBaseInfo getLedgerDeviceInfo() {
    return mLedgerDeviceInfo;
  }

  @NonNull
  public static ItemLedgerPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point: it supplies the default binding component and forwards to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedgerPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLedgerPickBinding>inflateInternal(inflater, R.layout.item_ledger_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLedgerPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedgerPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated unattached, so no parent layout params are applied
    // to it.
    return ViewDataBinding.<ItemLedgerPickBinding>inflateInternal(inflater, R.layout.item_ledger_pick, null, false, component);
  }

  public static ItemLedgerPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLedgerPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_maintain_history's sibling mapping of item_ledger_pick to this
    // binding type; the view must come from that layout.
    return (ItemLedgerPickBinding)ViewDataBinding.bind(component, view, R.layout.item_ledger_pick);
  }
}
