/*
 * Exposes the eight views of the item_ledger_dev_info layout as typed fields and carries one
 * bindable DeviceInfo. The static factories either inflate that layout or wrap an existing view.
 * Each plain overload passes the default binding component on to its deprecated counterpart, which
 * supplies the layout id to ViewDataBinding. Subclasses provide setDeviceInfo, while getDeviceInfo
 * only returns the stored field.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.widgets.CustomConstraintLayout;

public abstract class ItemLedgerDevInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomConstraintLayout clContent;

  @NonNull
  public final ImageView ivEditable;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvEllipsize;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRedTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvValue;

  /**
   * The ledger entry this row shows. It is null until setDeviceInfo is called.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * Assigns the view references exactly as passed. A subclass must hand them over in this
   * parameter order: several share the TextView or ImageView type, so a swap would still compile.
   */
  protected ItemLedgerDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomConstraintLayout clContent, ImageView ivEditable, ImageView ivTips,
      TextView tvEllipsize, TextView tvKey, TextView tvRedTip, TextView tvTitle, EditText tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEditable = ivEditable;
    this.ivTips = ivTips;
    this.tvEllipsize = tvEllipsize;
    this.tvKey = tvKey;
    this.tvRedTip = tvRedTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static ItemLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerDevInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from R.layout.item_ledger_dev_info, which decides the concrete binding
    // class returned.
    return ViewDataBinding.<ItemLedgerDevInfoBinding>inflateInternal(inflater, R.layout.item_ledger_dev_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLedgerDevInfoBinding>inflateInternal(inflater, R.layout.item_ledger_dev_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemLedgerDevInfoBinding)bind(component, view, R.layout.item_ledger_dev_info);
  }
}
