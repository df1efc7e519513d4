/*
 * Declares the typed handle for the activity_ledger_download layout. Public fields give callers
 * the option button, the settings list, the update-time label and the included title bar's own
 * binding. mMIsDownloading holds an ObservableInt that the Impl stores through setMIsDownloading
 * and getMIsDownloading returns. The static inflate and bind methods create or look up the binding
 * for this layout, passing the default component from DataBindingUtil when none is given.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_ledger_download layout: download settings, the last update time and the
 * download button.
 */
public abstract class ActivityLedgerDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOption;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUpdateTime;

  @Bindable
  protected ObservableInt mMIsDownloading;

  protected ActivityLedgerDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOption, RecyclerView rvSetting,
      LayoutTitleBarBinding titleBar, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption = btnOption;
    this.rvSetting = rvSetting;
    // titleBar is a binding, not a view; the included layout's views are reached through it.
    this.titleBar = titleBar;
    this.tvUpdateTime = tvUpdateTime;
  }

  public abstract void setMIsDownloading(@Nullable ObservableInt mIsDownloading);

  @Nullable
  public ObservableInt getMIsDownloading() {
    // Null until a setter has stored a value.
    return mMIsDownloading;
  }

  @NonNull
  public static ActivityLedgerDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityLedgerDownloadBinding>inflateInternal(inflater, R.layout.activity_ledger_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLedgerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ActivityLedgerDownloadBinding>inflateInternal(inflater, R.layout.activity_ledger_download, null, false, component);
  }

  public static ActivityLedgerDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLedgerDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this view by the activity_ledger_download id and casts it to this
    // type.
    return (ActivityLedgerDownloadBinding)bind(component, view, R.layout.activity_ledger_download);
  }
}
