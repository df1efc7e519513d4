/*
 * Abstract binding type for the activity_financial_manage layout. Its final fields hold the
 * layout's id'd views plus two nested bindings, one for an empty-state include and one for the
 * title include. The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * this layout id, using DataBindingUtil's default component unless one is passed.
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

/**
 * Binding for the activity_financial_manage layout: the filters, the total and the list of the
 * temporary parking finance report.
 */
public abstract class ActivityFinancialManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allaImg;

  @NonNull
  public final RecyclerView fmaRecycler;

  @NonNull
  public final SmartRefreshLayout fmaRefresh;

  @NonNull
  public final LinearLayout fmaSelectLayout;

  @NonNull
  public final TextView fmaSelectSort;

  @NonNull
  public final TextView fmaSelectType;

  @NonNull
  public final TextView fmaTextMoney;

  /**
   * Binding of the included empty-state layout. Its views sit in that binding's own fields.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * Binding of the included title layout. Like layoutEmpty, it is a nested binding rather than a
   * View.
   */
  @NonNull
  public final LayoutTitlelootoBinding titleFma;

  /**
   * Only the base class uses _localFieldCount. The remaining arguments land in the same-named
   * fields in this order.
   */
  protected ActivityFinancialManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allaImg, RecyclerView fmaRecycler,
      SmartRefreshLayout fmaRefresh, LinearLayout fmaSelectLayout, TextView fmaSelectSort,
      TextView fmaSelectType, TextView fmaTextMoney, LayoutEmptyBinding layoutEmpty,
      LayoutTitlelootoBinding titleFma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allaImg = allaImg;
    this.fmaRecycler = fmaRecycler;
    this.fmaRefresh = fmaRefresh;
    this.fmaSelectLayout = fmaSelectLayout;
    this.fmaSelectSort = fmaSelectSort;
    this.fmaSelectType = fmaSelectType;
    this.fmaTextMoney = fmaTextMoney;
    this.layoutEmpty = layoutEmpty;
    this.titleFma = titleFma;
  }

  @NonNull
  public static ActivityFinancialManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinancialManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_financial_manage under root and returns its binding. attachToRoot controls
    // whether the view is added to root.
    return ViewDataBinding.<ActivityFinancialManageBinding>inflateInternal(inflater, R.layout.activity_financial_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinancialManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinancialManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityFinancialManageBinding>inflateInternal(inflater, R.layout.activity_financial_manage, null, false, component);
  }

  public static ActivityFinancialManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinancialManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_financial_manage view tree. The layout id tells the base
    // which binding to create, and the result is cast to this type.
    return (ActivityFinancialManageBinding)bind(component, view, R.layout.activity_financial_manage);
  }
}
