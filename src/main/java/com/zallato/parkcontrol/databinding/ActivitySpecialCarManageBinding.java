/*
 * Typed handle to the views of activity_special_car_manage. Plain views, such as a RecyclerView
 * and a SmartRefreshLayout, are stored as fields, while three included layouts are held as their
 * own bindings. The static inflate and bind factories pass the layout id to ViewDataBinding. The
 * concrete ActivitySpecialCarManageBindingImpl locates the views and feeds them to the protected
 * constructor here, which stores them.
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallato.parkcontrol.R;

public abstract class ActivitySpecialCarManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allaImg;

  /**
   * Binding of the included empty-state layout; it is marked nullable, though
   * ActivitySpecialCarManageBindingImpl uses it, searchScm and titleScm without null checks, so
   * the layout must provide all three includes.
   */
  @Nullable
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView scmRecycler;

  @NonNull
  public final SmartRefreshLayout scmRefresh;

  @NonNull
  public final LinearLayout scmSelectLayout;

  @NonNull
  public final TextView scmSelectSort;

  @NonNull
  public final TextView scmSelectType;

  @Nullable
  public final LayoutSearchBinding searchScm;

  @NonNull
  public final RelativeLayout spManaSelectSort;

  @Nullable
  public final LayoutTitlelootoBinding titleScm;

  /**
   * The subclass passes _localFieldCount 3, one observable slot per included binding; arguments
   * follow field order, not the order the views appear in the tree.
   */
  protected ActivitySpecialCarManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allaImg, LayoutEmptyBinding layoutEmpty,
      RecyclerView scmRecycler, SmartRefreshLayout scmRefresh, LinearLayout scmSelectLayout,
      TextView scmSelectSort, TextView scmSelectType, LayoutSearchBinding searchScm,
      RelativeLayout spManaSelectSort, LayoutTitlelootoBinding titleScm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allaImg = allaImg;
    this.layoutEmpty = layoutEmpty;
    this.scmRecycler = scmRecycler;
    this.scmRefresh = scmRefresh;
    this.scmSelectLayout = scmSelectLayout;
    this.scmSelectSort = scmSelectSort;
    this.scmSelectType = scmSelectType;
    this.searchScm = searchScm;
    this.spManaSelectSort = spManaSelectSort;
    this.titleScm = titleScm;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; the forms that take no root never
   * attach, which leaves adding the view to the caller.
   */
  @NonNull
  public static ActivitySpecialCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialCarManageBinding>inflateInternal(inflater, R.layout.activity_special_car_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialCarManageBinding>inflateInternal(inflater, R.layout.activity_special_car_manage, null, false, component);
  }

  /**
   * Binds an existing tree that must have been inflated from activity_special_car_manage; the
   * overload that takes a component is marked deprecated.
   */
  public static ActivitySpecialCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpecialCarManageBinding)bind(component, view, R.layout.activity_special_car_manage);
  }
}
