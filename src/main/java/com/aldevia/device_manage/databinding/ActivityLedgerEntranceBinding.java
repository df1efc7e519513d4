/*
 * Lets callers inflate the activity_ledger_entrance layout, or wrap one already inflated, and get
 * a typed binding back. The inflate overloads without a component fill in DataBindingUtil's
 * default and delegate, while the deprecated ones call inflateInternal with this layout id. The
 * class declares no view fields or variables.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_ledger_entrance layout, a screen that only forwards to the ledger.
 */
public abstract class ActivityLedgerEntranceBinding extends ViewDataBinding {
  protected ActivityLedgerEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is passed straight to ViewDataBinding; the Impl uses 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLedgerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityLedgerEntranceBinding>inflateInternal(inflater, R.layout.activity_ledger_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLedgerEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedgerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityLedgerEntranceBinding>inflateInternal(inflater, R.layout.activity_ledger_entrance, null, false, component);
  }

  public static ActivityLedgerEntranceBinding bind(@NonNull View view) {
    // Resolves the default component first, then uses the deprecated form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLedgerEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLedgerEntranceBinding)bind(component, view, R.layout.activity_ledger_entrance);
  }
}
