/*
 * Holds typed handles to the standards list screen's views and the static ways to obtain them. A
 * caller inflates fragment_excute_standard through an inflate overload or wraps an existing view
 * through bind. The overloads without a component pass DataBindingUtil's default component and
 * delegate to the ones that take it, which call inflateInternal or the base bind with this
 * layout's id.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_excute_standard layout: filter tabs and the standard list.
 */
public abstract class FragmentExcuteStandardBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tbPickTitle;

  /**
   * Receives views a subclass has already resolved and cast, and forwards the component, root and
   * observed-field count to ViewDataBinding.
   */
  protected FragmentExcuteStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh,
      RecyclerView rvContent, TabLayout tbPickTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.tbPickTitle = tbPickTitle;
  }

  /**
   * Inflates the layout under root; attachToRoot decides, as with LayoutInflater, whether the
   * hierarchy is added to root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentExcuteStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component, which the library
   * passes to the binding it creates.
   */
  @NonNull
  @Deprecated
  public static FragmentExcuteStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExcuteStandardBinding>inflateInternal(inflater, R.layout.fragment_excute_standard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentExcuteStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExcuteStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExcuteStandardBinding>inflateInternal(inflater, R.layout.fragment_excute_standard, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentExcuteStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which binding class to create; the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentExcuteStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExcuteStandardBinding)bind(component, view, R.layout.fragment_excute_standard);
  }
}
