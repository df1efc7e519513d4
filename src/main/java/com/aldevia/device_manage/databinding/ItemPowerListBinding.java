/*
 * Abstract binding for the item_power_list layout, exposing a read-number text view and a name
 * text view for one PowerTaskDetail.DeviceAttribute. Its static factories inflate the layout or
 * bind an existing view, all through ViewDataBinding with R.layout.item_power_list. When no
 * component is passed they use DataBindingUtil's default one. The implementing subclass turns the
 * attribute's name and value into text.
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
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;

public abstract class ItemPowerListBinding extends ViewDataBinding {
  /**
   * Receives the attribute's value as text during binding.
   */
  @NonNull
  public final TextView tvReadNum;

  /**
   * Receives the attribute's name followed by a colon during binding.
   */
  @NonNull
  public final TextView tvStaffNameTitle;

  /**
   * Attribute last given to setEnergyTask, read by the implementation on each binding pass.
   */
  @Bindable
  protected PowerTaskDetail.DeviceAttribute mEnergyTask;

  /**
   * Views come already located by the implementation; this constructor only stores them.
   */
  protected ItemPowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReadNum, TextView tvStaffNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReadNum = tvReadNum;
    this.tvStaffNameTitle = tvStaffNameTitle;
  }

  /**
   * Implementations mark the attribute dirty and schedule a rebind rather than writing the views
   * at once.
   */
  public abstract void setEnergyTask(@Nullable PowerTaskDetail.DeviceAttribute energyTask);

  @Nullable
  public PowerTaskDetail.DeviceAttribute getEnergyTask() {
    return mEnergyTask;
  }

  @NonNull
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the new view is not added to it.
    return ViewDataBinding.<ItemPowerListBinding>inflateInternal(inflater, R.layout.item_power_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemPowerListBinding>inflateInternal(inflater, R.layout.item_power_list, null, false, component);
  }

  public static ItemPowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_power_list, since bind picks the
    // implementation by layout id.
    return (ItemPowerListBinding)bind(component, view, R.layout.item_power_list);
  }
}
