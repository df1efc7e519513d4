/*
 * Declares the typed handle for the activity_ledger_offline_input layout. Public fields expose the
 * download and upload buttons, the empty view, the swipe-refresh container, the ledger list, the
 * project label and the included title bar's binding. The constructor stores the seven objects the
 * Impl pulls from the mapped view array, and the static inflate and bind methods create or look up
 * a binding for this layout, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Binding for the activity_ledger_offline_input layout: project picker, offline ledger list and
 * the download and upload buttons.
 */
public abstract class ActivityLedgerOfflineInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLedger;

  /**
   * A binding, not a view: the title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvProject;

  protected ActivityLedgerOfflineInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, Button btnUpload, CommonEmptyView layoutEmptyView,
      SwipeRefreshLayout refresh, RecyclerView rvLedger, LayoutTitleBarBinding titleBar,
      TextView tvProject) {
    // Views are assigned after super, in the order the Impl's constructor passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnUpload = btnUpload;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvLedger = rvLedger;
    this.titleBar = titleBar;
    this.tvProject = tvProject;
  }

  @NonNull
  public static ActivityLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityLedgerOfflineInputBinding>inflateInternal(inflater, R.layout.activity_ledger_offline_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerOfflineInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<ActivityLedgerOfflineInputBinding>inflateInternal(inflater, R.layout.activity_ledger_offline_input, null, false, component);
  }

  public static ActivityLedgerOfflineInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLedgerOfflineInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this view by layout id and casts it to this type.
    return (ActivityLedgerOfflineInputBinding)bind(component, view, R.layout.activity_ledger_offline_input);
  }
}
