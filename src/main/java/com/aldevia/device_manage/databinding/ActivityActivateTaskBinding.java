/*
 * Gives typed access to the views of the activity_activate_task layout and to the binding of its
 * included title bar. The static inflate and bind factories each pass that layout id to
 * ViewDataBinding, which builds the concrete binding and returns it. The protected constructor
 * only stores the references it is handed. All fields are final and set once, so the references
 * stay fixed for the life of the binding.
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

public abstract class ActivityActivateTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivateTask;

  @NonNull
  public final View divider;

  @NonNull
  public final View itemMaintenanceDevice;

  @NonNull
  public final View itemMaintenanceMerchant;

  @NonNull
  public final View itemMaintenanceTask;

  @NonNull
  public final View itemMaintenanceTime;

  /**
   * This is a nested binding rather than a raw view, so the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvMaintenanceDevice;

  @NonNull
  public final TextView tvMaintenanceMerchant;

  @NonNull
  public final TextView tvMaintenanceTask;

  @NonNull
  public final TextView tvMaintenanceTime;

  /**
   * The local field count goes to the base class unchanged. The view arguments are stored in the
   * order given, so a subclass must pass them in this parameter order.
   */
  protected ActivityActivateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivateTask, View divider, View itemMaintenanceDevice, View itemMaintenanceMerchant,
      View itemMaintenanceTask, View itemMaintenanceTime, LayoutTitleBarBinding titleBar,
      TextView tvDownloadTips, TextView tvMaintenanceDevice, TextView tvMaintenanceMerchant,
      TextView tvMaintenanceTask, TextView tvMaintenanceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateTask = btnActivateTask;
    this.divider = divider;
    this.itemMaintenanceDevice = itemMaintenanceDevice;
    this.itemMaintenanceMerchant = itemMaintenanceMerchant;
    this.itemMaintenanceTask = itemMaintenanceTask;
    this.itemMaintenanceTime = itemMaintenanceTime;
    this.titleBar = titleBar;
    this.tvDownloadTips = tvDownloadTips;
    this.tvMaintenanceDevice = tvMaintenanceDevice;
    this.tvMaintenanceMerchant = tvMaintenanceMerchant;
    this.tvMaintenanceTask = tvMaintenanceTask;
    this.tvMaintenanceTime = tvMaintenanceTime;
  }

  @NonNull
  public static ActivityActivateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so the non-deprecated factories all share
    // whatever component was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view starts detached and its root element's layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_task, null, false, component);
  }

  public static ActivityActivateTaskBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // activity_activate_task.
    return (ActivityActivateTaskBinding)ViewDataBinding.bind(component, view, R.layout.activity_activate_task);
  }
}
