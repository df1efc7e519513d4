/*
 * Exposes the status icon, progress bar and name text of the item_ledger_offline_download layout
 * as typed fields, with no bindable variables. The static factories either inflate that layout or
 * wrap an existing view. Each plain overload passes the default binding component to its
 * deprecated counterpart, which gives the layout id to ViewDataBinding. Since nothing is bound,
 * any content has to be set through these fields.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ItemLedgerOfflineDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbDownloadStatus;

  @NonNull
  public final TextView tvDownloadName;

  /**
   * Stores the three views in the order passed. The root view is not kept in this class.
   */
  protected ItemLedgerOfflineDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, ProgressBar pbDownloadStatus,
      TextView tvDownloadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.pbDownloadStatus = pbDownloadStatus;
    this.tvDownloadName = tvDownloadName;
  }

  @NonNull
  public static ItemLedgerOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLedgerOfflineDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding that is built.
    return ViewDataBinding.<ItemLedgerOfflineDownloadBinding>inflateInternal(inflater, R.layout.item_ledger_offline_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLedgerOfflineDownloadBinding>inflateInternal(inflater, R.layout.item_ledger_offline_download, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLedgerOfflineDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemLedgerOfflineDownloadBinding)bind(component, view, R.layout.item_ledger_offline_download);
  }
}
