/*
 * Declares typed handles to the parking record screen's views and its three included layouts, and
 * provides the static inflate and bind entry points that create them. Each entry point hands
 * R.layout.activity_parking_record to ViewDataBinding, which builds the concrete subclass and
 * passes the views into the protected constructor.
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
 * Binding for the activity_parking_record layout: search, filters and the list of parking records.
 */
public abstract class ActivityParkingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allaImg;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView prRecycler;

  @NonNull
  public final SmartRefreshLayout prRefresh;

  @NonNull
  public final LinearLayout prSelectLayout;

  @NonNull
  public final TextView prSelectSort;

  @NonNull
  public final TextView prSelectType;

  /**
   * Binding of the included search layout; the search views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutSearchBinding searchPr;

  @NonNull
  public final LayoutTitlelootoBinding titlePr;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks, one per include.
   * Each view is assigned once into a final field.
   */
  protected ActivityParkingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allaImg, LayoutEmptyBinding layoutEmpty, RecyclerView prRecycler,
      SmartRefreshLayout prRefresh, LinearLayout prSelectLayout, TextView prSelectSort,
      TextView prSelectType, LayoutSearchBinding searchPr, LayoutTitlelootoBinding titlePr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allaImg = allaImg;
    this.layoutEmpty = layoutEmpty;
    this.prRecycler = prRecycler;
    this.prRefresh = prRefresh;
    this.prSelectLayout = prSelectLayout;
    this.prSelectSort = prSelectSort;
    this.prSelectType = prSelectType;
    this.searchPr = searchPr;
    this.titlePr = titlePr;
  }

  @NonNull
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters; with true, the new view
    // is also added to it.
    return ViewDataBinding.<ActivityParkingRecordBinding>inflateInternal(inflater, R.layout.activity_parking_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, without layout parameters from a container.
    return ViewDataBinding.<ActivityParkingRecordBinding>inflateInternal(inflater, R.layout.activity_parking_record, null, false, component);
  }

  public static ActivityParkingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_parking_record, and the result is cast to this type.
    return (ActivityParkingRecordBinding)bind(component, view, R.layout.activity_parking_record);
  }
}
