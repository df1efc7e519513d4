/*
 * Holds the four text views of the maintenance history item (title, error reason, error parts and
 * time) and exposes inflate and bind for the item_maintain_history layout. There are no binding
 * variables, so callers fill each view directly. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated forms.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ItemMaintainHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorParts;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters run tvErrorParts, tvErrorReason, tvTime, tvTitle, which is not layout order, so
   * the subclass must pass its slots in this order.
   */
  protected ItemMaintainHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorParts, TextView tvErrorReason, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorParts = tvErrorParts;
    this.tvErrorReason = tvErrorReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemMaintainHistoryBinding>inflateInternal(inflater, R.layout.item_maintain_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, for callers that add it themselves.
    return ViewDataBinding.<ItemMaintainHistoryBinding>inflateInternal(inflater, R.layout.item_maintain_history, null, false, component);
  }

  public static ItemMaintainHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintainHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_maintain_history; the cast assumes that layout maps
    // to this binding type.
    return (ItemMaintainHistoryBinding)ViewDataBinding.bind(component, view, R.layout.item_maintain_history);
  }
}
