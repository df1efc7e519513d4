/*
 * Typed handles for activity_commit_power_data_success: a confirm button, the included title bar's
 * binding and a text view. The inflate and bind overloads pass this layout id to ViewDataBinding,
 * which builds the concrete subclass. The constructor only stores the three references, and there
 * are no bound variables or setters.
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

public abstract class ActivityCommitPowerDataSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  /**
   * A nested binding for the included title bar, not a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCommitDone;

  /**
   * The subclass passes the views it found and a local field count of 1, for the title bar.
   */
  protected ActivityCommitPowerDataSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, LayoutTitleBarBinding titleBar, TextView tvCommitDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.titleBar = titleBar;
    this.tvCommitDone = tvCommitDone;
  }

  @NonNull
  public static ActivityCommitPowerDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitPowerDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommitPowerDataSuccessBinding>inflateInternal(inflater, R.layout.activity_commit_power_data_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitPowerDataSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitPowerDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCommitPowerDataSuccessBinding>inflateInternal(inflater, R.layout.activity_commit_power_data_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_commit_power_data_success.
   */
  public static ActivityCommitPowerDataSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommitPowerDataSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommitPowerDataSuccessBinding)bind(component, view, R.layout.activity_commit_power_data_success);
  }
}
