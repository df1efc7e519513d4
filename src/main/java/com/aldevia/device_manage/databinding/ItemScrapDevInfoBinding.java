/*
 * Abstract binding for the item_scrap_dev_info row, bound to a DeviceInfo. It exposes the root
 * ConstraintLayout and four child views (an ImageView and three TextViews) as final fields, and
 * stores the DeviceInfo for the subclass's setDeviceInfo. Its inflate overloads resolve to
 * ViewDataBinding.inflateInternal with this layout, and bind wraps a view already inflated from
 * it.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

public abstract class ItemScrapDevInfoBinding extends ViewDataBinding {
  /**
   * The layout root (bindings[0] in the subclass), whose background the subclass sets from
   * DeviceInfo.title.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRedTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Stored by the subclass's setDeviceInfo; getDeviceInfo returns it unchanged and gives null
   * until set.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * Parameter order must match the subclass call, which passes views by mapped slot, for example
   * tvValue from slot 1 and tvKey from slot 3.
   */
  protected ItemScrapDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivTips, TextView tvKey, TextView tvRedTip,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivTips = ivTips;
    this.tvKey = tvKey;
    this.tvRedTip = tvRedTip;
    this.tvValue = tvValue;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static ItemScrapDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScrapDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScrapDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScrapDevInfoBinding>inflateInternal(inflater, R.layout.item_scrap_dev_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScrapDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached.
    return ViewDataBinding.<ItemScrapDevInfoBinding>inflateInternal(inflater, R.layout.item_scrap_dev_info, null, false, component);
  }

  public static ItemScrapDevInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrapDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_scrap_dev_info.
    return (ItemScrapDevInfoBinding)bind(component, view, R.layout.item_scrap_dev_info);
  }
}
