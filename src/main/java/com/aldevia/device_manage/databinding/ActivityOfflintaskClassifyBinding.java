/*
 * Gives typed access to the offline-task screen: a swipe-refresh task list, an empty-state group,
 * a commit bar with its button, a tips text and the included title bar. It also holds one bindable
 * isManager value. The concrete subclass supplies the views through the protected constructor.
 * isManager enters only through the abstract setIsManager and is read back with getIsManager.
 * Every inflate and bind overload targets R.layout.activity_offlintask_classify and, when no
 * component is passed, the default DataBindingComponent.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Binding for the activity_offlintask_classify layout: offline task list, empty state and the
 * commit bar.
 */
public abstract class ActivityOfflintaskClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button offlinetaskBtnCommit;

  @NonNull
  public final TextView offlinetaskLayoutEmptyView;

  @NonNull
  public final LinearLayout offlinetaskLinCommit;

  @NonNull
  public final SwipeRefreshLayout offlinetaskRefresh;

  @NonNull
  public final RecyclerView offlinetaskRvTask;

  /**
   * This is a binding for the included title bar layout rather than a View.
   */
  @NonNull
  public final LayoutTitleBarBinding offlinetaskTitleBar;

  @NonNull
  public final TextView topTipsTv;

  /**
   * Observable flag kept for the layout's isManager variable; it is null until setIsManager is
   * called.
   */
  @Bindable
  protected ObservableBoolean mIsManager;

  protected ActivityOfflintaskClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImg, LinearLayout emptyLayout,
      Button offlinetaskBtnCommit, TextView offlinetaskLayoutEmptyView,
      LinearLayout offlinetaskLinCommit, SwipeRefreshLayout offlinetaskRefresh,
      RecyclerView offlinetaskRvTask, LayoutTitleBarBinding offlinetaskTitleBar,
      TextView topTipsTv) {
    // The subclass passes 1 here, and the single observed field is the included title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.offlinetaskBtnCommit = offlinetaskBtnCommit;
    this.offlinetaskLayoutEmptyView = offlinetaskLayoutEmptyView;
    this.offlinetaskLinCommit = offlinetaskLinCommit;
    this.offlinetaskRefresh = offlinetaskRefresh;
    this.offlinetaskRvTask = offlinetaskRvTask;
    this.offlinetaskTitleBar = offlinetaskTitleBar;
    this.topTipsTv = topTipsTv;
  }

  /**
   * The subclass stores the value in mIsManager; setVariable with BR.isManager also lands here.
   */
  public abstract void setIsManager(@Nullable ObservableBoolean isManager);

  @Nullable
  public ObservableBoolean getIsManager() {
    // Returns the stored instance, or null if none was set.
    return mIsManager;
  }

  @NonNull
  public static ActivityOfflintaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflintaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityOfflintaskClassifyBinding>inflateInternal(inflater, R.layout.activity_offlintask_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflintaskClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflintaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityOfflintaskClassifyBinding>inflateInternal(inflater, R.layout.activity_offlintask_classify, null, false, component);
  }

  public static ActivityOfflintaskClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflintaskClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityOfflintaskClassifyBinding)bind(component, view, R.layout.activity_offlintask_classify);
  }
}
