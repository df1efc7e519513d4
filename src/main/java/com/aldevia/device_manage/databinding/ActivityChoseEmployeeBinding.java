/*
 * Gives typed access to the views of the activity_chose_employee layout: a button, a container, a
 * text input, an empty-state view, a swipe-refresh wrapper, an employee list and the included
 * title bar's binding. Callers use these fields instead of looking views up by id. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id, and the library builds the concrete subclass. The constructor only stores the
 * references it is handed, and the class holds no bound variables, so there are no setters.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Abstract, so the subclass locates the views and passes them to the constructor.
 */
public abstract class ActivityChoseEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTaskAssigned;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvEmployee;

  /**
   * A nested binding rather than a View; its root view sits inside this layout, and its own fields
   * reach the title bar's children.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes 1
   * for the title bar.
   */
  protected ActivityChoseEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTaskAssigned, ConstraintLayout clNext, EditText etInput,
      CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh, RecyclerView rvEmployee,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTaskAssigned = btnTaskAssigned;
    this.clNext = clNext;
    this.etInput = etInput;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvEmployee = rvEmployee;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater; root
   * may be null only if attachToRoot is false.
   */
  @NonNull
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The public overloads supply DataBindingUtil's default component; this one lets the caller
    // pass its own.
    return ViewDataBinding.<ActivityChoseEmployeeBinding>inflateInternal(inflater, R.layout.activity_chose_employee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root gets no layout params from a parent.
    return ViewDataBinding.<ActivityChoseEmployeeBinding>inflateInternal(inflater, R.layout.activity_chose_employee, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chose_employee instead of inflating a new one.
   */
  public static ActivityChoseEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoseEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChoseEmployeeBinding)bind(component, view, R.layout.activity_chose_employee);
  }
}
