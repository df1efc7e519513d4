/*
 * Declares handles to the payment detail screen's list, refresh container and two includes. The
 * static inflate and bind methods resolve R.layout.activity_pay_detail into the concrete subclass
 * through ViewDataBinding.
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallato.parkcontrol.R;

/**
 * Binding for the activity_pay_detail layout: the list of payments and its empty state.
 */
public abstract class ActivityPayDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included empty-state layout, reached through this field.
   */
  @NonNull
  public final LayoutEmptyBinding paydEmpty;

  @NonNull
  public final RecyclerView paydRecycler;

  @NonNull
  public final SmartRefreshLayout paydRefresh;

  @NonNull
  public final LayoutTitlelootoBinding titlePayd;

  /**
   * The subclass supplies the observed local field count and the views already cast, and each one
   * is stored once in a final field.
   */
  protected ActivityPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding paydEmpty, RecyclerView paydRecycler, SmartRefreshLayout paydRefresh,
      LayoutTitlelootoBinding titlePayd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paydEmpty = paydEmpty;
    this.paydRecycler = paydRecycler;
    this.paydRefresh = paydRefresh;
    this.titlePayd = titlePayd;
  }

  @NonNull
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPayDetailBinding>inflateInternal(inflater, R.layout.activity_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply.
    return ViewDataBinding.<ActivityPayDetailBinding>inflateInternal(inflater, R.layout.activity_pay_detail, null, false, component);
  }

  public static ActivityPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_pay_detail and casts the result.
    return (ActivityPayDetailBinding)bind(component, view, R.layout.activity_pay_detail);
  }
}
