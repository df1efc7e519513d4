/*
 * Declares the binding for the fragment_ledger_dev_info layout. It holds two RecyclerViews, the
 * container view and the bindings of two included layouts, btnSubmit and toolbar, which are
 * ViewDataBinding objects rather than views. Callers get an instance from the inflate overloads,
 * which fall back to DataBindingUtil.getDefaultComponent() when no component is given, or from
 * bind on an already inflated root. The protected constructor only stores what the concrete
 * subclass found in the tree.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

/**
 * Binding for the fragment_ledger_dev_info layout: device information and attribute lists with the
 * submit button.
 */
public abstract class FragmentLedgerDevInfoBinding extends ViewDataBinding {
  /**
   * Binding of the included layout_white_bg_button layout; the views of that layout are fields of
   * this object.
   */
  @NonNull
  public final LayoutWhiteBgButtonBinding btnSubmit;

  /**
   * The subclass passes slot 0 here, so this is the root view of the layout itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvDevAttr;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final LayoutTitleBarBinding toolbar;

  protected FragmentLedgerDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteBgButtonBinding btnSubmit, LinearLayout container, RecyclerView rvDevAttr,
      RecyclerView rvInfo, LayoutTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.rvDevAttr = rvDevAttr;
    this.rvInfo = rvInfo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always matches fragment_ledger_dev_info.
    return ViewDataBinding.<FragmentLedgerDevInfoBinding>inflateInternal(inflater, R.layout.fragment_ledger_dev_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLedgerDevInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLedgerDevInfoBinding>inflateInternal(inflater, R.layout.fragment_ledger_dev_info, null, false, component);
  }

  public static FragmentLedgerDevInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedgerDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLedgerDevInfoBinding)bind(component, view, R.layout.fragment_ledger_dev_info);
  }
}
