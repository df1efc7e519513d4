/*
 * Exposes the views of the item_device_attribute layout as typed fields and carries one bindable
 * DeviceAttribute. The static factories either inflate that layout or wrap an existing view. Each
 * plain overload passes the default binding component to its deprecated counterpart, which hands
 * the layout id to ViewDataBinding. Subclasses supply setDeviceInfo, and getDeviceInfo only
 * returns the stored field.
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
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.widgets.CustomConstraintLayout;

public abstract class ItemDeviceAttributeBinding extends ViewDataBinding {
  @NonNull
  public final CustomConstraintLayout clContent;

  @NonNull
  public final ImageView ivEditable;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRedTip;

  @NonNull
  public final EditText tvValue;

  /**
   * Holds the attribute last given to setDeviceInfo. It is null until one is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected LedgerDevice.DeviceAttribute mDeviceInfo;

  /**
   * Stores the five view references in the order the caller passes them. The local field count
   * goes to ViewDataBinding unchanged.
   */
  protected ItemDeviceAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomConstraintLayout clContent, ImageView ivEditable, TextView tvKey, TextView tvRedTip,
      EditText tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEditable = ivEditable;
    this.tvKey = tvKey;
    this.tvRedTip = tvRedTip;
    this.tvValue = tvValue;
  }

  public abstract void setDeviceInfo(@Nullable LedgerDevice.DeviceAttribute deviceInfo);

  @Nullable
  public LedgerDevice.DeviceAttribute getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static ItemDeviceAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands R.layout.item_device_attribute to ViewDataBinding.inflateInternal. That layout id
    // decides which concrete binding is built; the type argument casts it to this class.
    return ViewDataBinding.<ItemDeviceAttributeBinding>inflateInternal(inflater, R.layout.item_device_attribute, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAttributeBinding>inflateInternal(inflater, R.layout.item_device_attribute, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemDeviceAttributeBinding)bind(component, view, R.layout.item_device_attribute);
  }
}
