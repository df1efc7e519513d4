/*
 * Gives typed access to the views of the activity_power_collection_detile layout: a commit button,
 * a text input, the empty-state widget, a LinearLayout, the network-error view, the
 * pull-to-refresh container, the task list, the tab bar, and the binding of the included title
 * bar. The static inflate overloads all end in ViewDataBinding.inflateInternal with this layout id
 * and use DataBindingUtil's default component when the caller gives none. The bind overloads wrap
 * a view that is already inflated. The concrete subclass looks up the views and passes them to the
 * protected constructor, which sets each final field once.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityPowerCollectionDetileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final View networkError;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TabLayout tbPickTitle;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Takes the local field count that ViewDataBinding uses to size its observer table, followed by
   * the nine views in the order of the field declarations.
   */
  protected ActivityPowerCollectionDetileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText etInput, CommonEmptyView layoutEmptyView,
      LinearLayout llBg, View networkError, SwipeRefreshLayout refresh, RecyclerView rvTask,
      TabLayout tbPickTitle, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etInput = etInput;
    this.layoutEmptyView = layoutEmptyView;
    this.llBg = llBg;
    this.networkError = networkError;
    this.refresh = refresh;
    this.rvTask = rvTask;
    this.tbPickTitle = tbPickTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPowerCollectionDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both public inflate entry points share the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPowerCollectionDetileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerCollectionDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ActivityPowerCollectionDetileBinding>inflateInternal(inflater, R.layout.activity_power_collection_detile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPowerCollectionDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and has
    // no parent layout parameters.
    return ViewDataBinding.<ActivityPowerCollectionDetileBinding>inflateInternal(inflater, R.layout.activity_power_collection_detile, null, false, component);
  }

  public static ActivityPowerCollectionDetileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerCollectionDetileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_power_collection_detile layout;
    // the base bind result is cast to this type.
    return (ActivityPowerCollectionDetileBinding)bind(component, view, R.layout.activity_power_collection_detile);
  }
}
