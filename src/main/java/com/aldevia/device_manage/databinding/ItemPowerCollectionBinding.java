/*
 * Abstract binding for the item_power_collection layout, holding typed references to its button
 * and six text views and one bindable PowerTaskEntity. The static factories inflate the layout or
 * bind an existing view. All of them pass R.layout.item_power_collection to ViewDataBinding,
 * filling in the default component when the caller gives none. Only the task entity's name and
 * status are shown through binding, in the implementing subclass. The remaining views are exposed
 * so calling code can set them up itself.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

public abstract class ItemPowerCollectionBinding extends ViewDataBinding {
  /**
   * Button reached by id; binding never writes to it, so click handling and text are left to the
   * caller.
   */
  @NonNull
  public final Button btnDealTask;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStaffNameTitle;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Entity last passed to setTaskEntity; the implementation reads its name and status during a
   * binding pass.
   */
  @Bindable
  protected PowerTaskEntity mTaskEntity;

  /**
   * Receives views already located by the implementation and only stores them; the field count
   * tells the base class how many observable fields to track.
   */
  protected ItemPowerCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDealTask, TextView tvExpired, TextView tvStaffName,
      TextView tvStaffNameTitle, TextView tvTaskDate, TextView tvTaskStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDealTask = btnDealTask;
    this.tvExpired = tvExpired;
    this.tvStaffName = tvStaffName;
    this.tvStaffNameTitle = tvStaffNameTitle;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations mark the entity dirty and schedule a rebind instead of updating views at once.
   */
  public abstract void setTaskEntity(@Nullable PowerTaskEntity taskEntity);

  @Nullable
  public PowerTaskEntity getTaskEntity() {
    return mTaskEntity;
  }

  @NonNull
  public static ItemPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ItemPowerCollectionBinding>inflateInternal(inflater, R.layout.item_power_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemPowerCollectionBinding>inflateInternal(inflater, R.layout.item_power_collection, null, false, component);
  }

  public static ItemPowerCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_power_collection, since bind selects the
    // implementation by layout id.
    return (ItemPowerCollectionBinding)bind(component, view, R.layout.item_power_collection);
  }
}
