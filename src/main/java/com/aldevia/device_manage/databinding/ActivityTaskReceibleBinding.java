/*
 * Holds typed handles to the task-receiving screen's views and the static ways to obtain them. A
 * caller either inflates activity_task_receible through an inflate overload or wraps a view that
 * is already inflated through bind. The overloads without a component pass DataBindingUtil's
 * default component and delegate to the ones that take it. ActivityTaskReceibleBindingImpl fills
 * the final view fields through the protected constructor and supplies the isAllSelected setter.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Binding for the activity_task_receible layout: receivable task list, filters, select-all and the
 * receive buttons.
 */
public abstract class ActivityTaskReceibleBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTaskCheck;

  @NonNull
  public final Button taskreceibleBtCommitanddo;

  @NonNull
  public final Button taskreceibleBtnCommit;

  @NonNull
  public final TextView taskreceibleTvAllstate;

  @NonNull
  public final TextView taskreceibleTvAlltask;

  @NonNull
  public final TextView taskreceibleTvSelectAll;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Select-all flag read back by getIsAllSelected; it stays null until setIsAllSelected or
   * setVariable stores a value.
   */
  @Bindable
  protected ObservableBoolean mIsAllSelected;

  /**
   * Receives views the subclass has already resolved and cast; _localFieldCount is the number of
   * observed fields the base class tracks, 1 in the subclass for the included title bar.
   */
  protected ActivityTaskReceibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh, RecyclerView rvTaskCheck,
      Button taskreceibleBtCommitanddo, Button taskreceibleBtnCommit,
      TextView taskreceibleTvAllstate, TextView taskreceibleTvAlltask,
      TextView taskreceibleTvSelectAll, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvTaskCheck = rvTaskCheck;
    this.taskreceibleBtCommitanddo = taskreceibleBtCommitanddo;
    this.taskreceibleBtnCommit = taskreceibleBtnCommit;
    this.taskreceibleTvAllstate = taskreceibleTvAllstate;
    this.taskreceibleTvAlltask = taskreceibleTvAlltask;
    this.taskreceibleTvSelectAll = taskreceibleTvSelectAll;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation only stores the reference that getIsAllSelected returns.
   */
  public abstract void setIsAllSelected(@Nullable ObservableBoolean isAllSelected);

  @Nullable
  public ObservableBoolean getIsAllSelected() {
    return mIsAllSelected;
  }

  /**
   * Inflates the layout under root; attachToRoot decides, as with LayoutInflater, whether the new
   * hierarchy is added to root or only uses root for its layout parameters.
   */
  @NonNull
  public static ActivityTaskReceibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component, which the library
   * passes to the subclass constructor.
   */
  @NonNull
  @Deprecated
  public static ActivityTaskReceibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskReceibleBinding>inflateInternal(inflater, R.layout.activity_task_receible, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityTaskReceibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskReceibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskReceibleBinding>inflateInternal(inflater, R.layout.activity_task_receible, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityTaskReceibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which binding class to create for the view; the result is
   * cast to this type.
   */
  @Deprecated
  public static ActivityTaskReceibleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskReceibleBinding)bind(component, view, R.layout.activity_task_receible);
  }
}
