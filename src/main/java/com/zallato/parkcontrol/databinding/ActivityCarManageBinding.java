/*
 * Abstract binding type for the activity_car_manage layout. It exposes that layout's id'd views
 * and the included title binding as final fields, set once by the constructor. Its static inflate
 * and bind overloads all funnel into ViewDataBinding with this layout id, filling in
 * DataBindingUtil's default component when none is given. Callers get an instance only through
 * these methods.
 */
package com.zallato.parkcontrol.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for the activity_car_manage layout: the parking space and its cars, with the plate entry
 * and its keyboard.
 */
public abstract class ActivityCarManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carmLayout;

  @NonNull
  public final TextView carmLocationName;

  @NonNull
  public final TextView carmLocationNum;

  @NonNull
  public final TextView carmLocationTime;

  @NonNull
  public final RecyclerView carmRecycler;

  @NonNull
  public final SmartRefreshLayout carmRefresh;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextButtons;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * This is a nested binding for the included title layout, not a View. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutTitlelootoBinding titleCarm;

  protected ActivityCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carmLayout, TextView carmLocationName, TextView carmLocationNum,
      TextView carmLocationTime, RecyclerView carmRecycler, SmartRefreshLayout carmRefresh,
      EditText editText, TextView editTextButtons, LinearLayout editTextLayout,
      KeyboardView keyboardView, LayoutTitlelootoBinding titleCarm) {
    // The local field count is passed to the base class, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.carmLayout = carmLayout;
    this.carmLocationName = carmLocationName;
    this.carmLocationNum = carmLocationNum;
    this.carmLocationTime = carmLocationTime;
    this.carmRecycler = carmRecycler;
    this.carmRefresh = carmRefresh;
    this.editText = editText;
    this.editTextButtons = editTextButtons;
    this.editTextLayout = editTextLayout;
    this.keyboardView = keyboardView;
    this.titleCarm = titleCarm;
  }

  @NonNull
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_car_manage and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityCarManageBinding>inflateInternal(inflater, R.layout.activity_car_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ActivityCarManageBinding>inflateInternal(inflater, R.layout.activity_car_manage, null, false, component);
  }

  public static ActivityCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_car_manage. The layout id selects which
    // binding to build, and the result is cast to this type.
    return (ActivityCarManageBinding)bind(component, view, R.layout.activity_car_manage);
  }
}
