/*
 * Typed access point for the activity_long_lease_approval layout. Its final, non-null fields hold
 * the views plus LayoutTitlelootoBinding, LayoutSearchBinding and LayoutEmptyBinding includes, and
 * a concrete subclass fills them once through the protected constructor after mapping the inflated
 * tree. The static inflate and bind methods pass R.layout.activity_long_lease_approval to
 * ViewDataBinding, so the result arrives populated. The short overloads just add DataBindingUtil's
 * default component.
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

public abstract class ActivityLongLeaseApprovalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allaImg;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView llapRecycler;

  @NonNull
  public final SmartRefreshLayout llapRefresh;

  @NonNull
  public final LinearLayout llapSelectLayout;

  @NonNull
  public final TextView llapSelectSort;

  @NonNull
  public final TextView llapSelectType;

  @NonNull
  public final LayoutSearchBinding searchLlap;

  @NonNull
  public final LayoutTitlelootoBinding titleLlap;

  /**
   * Here layoutEmpty comes second, unlike in the fixed-car-manage binding, and the subclass passes
   * its casts in this exact order. llapSelectSort and llapSelectType share a type, so swapping
   * them would still compile.
   */
  protected ActivityLongLeaseApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allaImg, LayoutEmptyBinding layoutEmpty,
      RecyclerView llapRecycler, SmartRefreshLayout llapRefresh, LinearLayout llapSelectLayout,
      TextView llapSelectSort, TextView llapSelectType, LayoutSearchBinding searchLlap,
      LayoutTitlelootoBinding titleLlap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allaImg = allaImg;
    this.layoutEmpty = layoutEmpty;
    this.llapRecycler = llapRecycler;
    this.llapRefresh = llapRefresh;
    this.llapSelectLayout = llapSelectLayout;
    this.llapSelectSort = llapSelectSort;
    this.llapSelectType = llapSelectType;
    this.searchLlap = searchLlap;
    this.titleLlap = titleLlap;
  }

  /**
   * A null parent with attachToParent false yields a detached root; a non-null parent also
   * supplies layout params.
   */
  public static ActivityLongLeaseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLongLeaseApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an already inflated activity_long_lease_approval view rather than inflating one,
   * delegating with the default component.
   */
  public static ActivityLongLeaseApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongLeaseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLongLeaseApprovalBinding>inflateInternal(inflater, R.layout.activity_long_lease_approval, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLongLeaseApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLongLeaseApprovalBinding>inflateInternal(inflater, R.layout.activity_long_lease_approval, null, false, component);
  }

  @Deprecated
  public static ActivityLongLeaseApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the layout id selects
    // which binding class the base creates.
    return (ActivityLongLeaseApprovalBinding)bind(component, view, R.layout.activity_long_lease_approval);
  }
}
