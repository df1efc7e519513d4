/*
 * Typed view handles for activity_chose_task, plus one bound variable: the selected count. Callers
 * create it through the inflate or bind overloads, which pass this layout id to ViewDataBinding.
 * The subclass implements setSelectedCount, which stores mSelectedCount and schedules the rebind
 * that relabels the next button. getSelectedCount returns the stored value as is.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityChoseTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * In this layout clNext is a LinearLayout, unlike the ConstraintLayout field of the same name in
   * the employee binding.
   */
  @NonNull
  public final LinearLayout clNext;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * The included title bar's own binding, not a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Nullable; written by setSelectedCount in the subclass and null until then.
   */
  protected Integer mSelectedCount;

  /**
   * _localFieldCount is 1 from the subclass: the title bar is the only observed field.
   */
  protected ActivityChoseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout clNext, CommonEmptyView layoutEmptyView,
      SwipeRefreshLayout refresh, RecyclerView rvTask, LayoutTitleBarBinding titleBar,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clNext = clNext;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvTask = rvTask;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Returns the last value set, without unboxing, so it may be null.
   */
  @Nullable
  public Integer getSelectedCount() {
    return mSelectedCount;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setSelectedCount(@Nullable Integer selectedCount);

  @NonNull
  public static ActivityChoseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoseTaskBinding>inflateInternal(inflater, R.layout.activity_chose_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityChoseTaskBinding>inflateInternal(inflater, R.layout.activity_chose_task, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_chose_task.
   */
  public static ActivityChoseTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoseTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChoseTaskBinding)bind(component, view, R.layout.activity_chose_task);
  }
}
