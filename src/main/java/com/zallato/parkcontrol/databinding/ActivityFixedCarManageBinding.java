/*
 * Typed access point for the activity_fixed_car_manage layout. Its final, non-null fields expose
 * the layout's views and three included layout bindings, and they are filled once through the
 * protected constructor by a concrete subclass that maps the inflated tree. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_fixed_car_manage, so callers receive an already-populated instance. The short
 * overloads only add DataBindingUtil's default component.
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallato.parkcontrol.R;

public abstract class ActivityFixedCarManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allaImg;

  @NonNull
  public final RecyclerView fcmRecycler;

  @NonNull
  public final SmartRefreshLayout fcmRefresh;

  @NonNull
  public final LinearLayout fcmSelectLayout;

  @NonNull
  public final TextView fcmSelectSort;

  @NonNull
  public final TextView fcmSelectStatus;

  @NonNull
  public final TextView fcmSelectType;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutSearchBinding searchFcm;

  @NonNull
  public final LayoutTitlelootoBinding titleFcm;

  /**
   * Called only from subclasses. _localFieldCount tells the ViewDataBinding base how many observed
   * slots to track, and each argument must already be cast from the mapped view tree, since the
   * fields are final.
   */
  protected ActivityFixedCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allaImg, RecyclerView fcmRecycler, SmartRefreshLayout fcmRefresh,
      LinearLayout fcmSelectLayout, TextView fcmSelectSort, TextView fcmSelectStatus,
      TextView fcmSelectType, LayoutEmptyBinding layoutEmpty, LayoutSearchBinding searchFcm,
      LayoutTitlelootoBinding titleFcm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allaImg = allaImg;
    this.fcmRecycler = fcmRecycler;
    this.fcmRefresh = fcmRefresh;
    this.fcmSelectLayout = fcmSelectLayout;
    this.fcmSelectSort = fcmSelectSort;
    this.fcmSelectStatus = fcmSelectStatus;
    this.fcmSelectType = fcmSelectType;
    this.layoutEmpty = layoutEmpty;
    this.searchFcm = searchFcm;
    this.titleFcm = titleFcm;
  }

  /**
   * parent supplies layout params and, when attachToParent is true, receives the inflated root;
   * passing null with false returns a detached root.
   */
  public static ActivityFixedCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFixedCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_fixed_car_manage instead of creating a new tree;
   * the overload below passes that layout id to the base bind.
   */
  public static ActivityFixedCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFixedCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFixedCarManageBinding>inflateInternal(inflater, R.layout.activity_fixed_car_manage, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFixedCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFixedCarManageBinding>inflateInternal(inflater, R.layout.activity_fixed_car_manage, null, false, component);
  }

  @Deprecated
  public static ActivityFixedCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (ActivityFixedCarManageBinding)bind(component, view, R.layout.activity_fixed_car_manage);
  }
}
