/*
 * Declares the typed view fields and the observable isSelectedAll variable for the
 * activity_task_check_checkable layout, along with static inflate and bind factories. The views
 * include LinearLayout groups with matching ImageView and TextView fields, a RecyclerView, a
 * StickyHeadContainer, a CommonEmptyView, a THRefreshLayout, two buttons and the included title
 * bar binding. Factories without a component fill in the default DataBindingComponent and delegate
 * to deprecated variants, which pass the layout id to ViewDataBinding. A subclass supplies the
 * mapped views to the constructor and implements setIsSelectedAll.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer;

public abstract class ActivityTaskCheckCheckableBinding extends ViewDataBinding {

  /**
   * Held as an ObservableBoolean so bound expressions can follow set() calls on this same
   * instance, not only a new setter call. It is null until a setter runs.
   */
  protected ObservableBoolean mIsSelectedAll;

  public final ConstraintLayout clNextStep;

  public final ConstraintLayout clScreen;

  public final LinearLayout classifyLayout;

  public final CommonEmptyView layoutEmptyView;

  public final RecyclerView rvTaskCheck;

  public final LinearLayout skillLayout;

  public final LinearLayout spaceLayout;

  public final StickyHeadContainer stickyHeader;

  public final LinearLayout taskLayout;

  public final Button taskcheckableBtCommit;

  public final Button taskcheckableBtCommitdone;

  public final ImageView taskcheckableImgAll;

  public final ImageView taskcheckableImgClassify;

  public final ImageView taskcheckableImgSkill;

  public final ImageView taskcheckableImgSpace;

  public final THRefreshLayout taskcheckableRlRefresh;

  public final TextView taskcheckableTvAll;

  public final TextView taskcheckableTvClassify;

  public final TextView taskcheckableTvSelectall;

  public final TextView taskcheckableTvSkill;

  public final TextView taskcheckableTvSpace;

  /**
   * Binding of the included title bar layout rather than a View.
   */
  public final LayoutTitleBarBinding titleBar;

  /**
   * Twenty-one views plus the title bar binding are stored once in final fields, so argument order
   * must match the field list exactly. Swapping two same-typed arguments, such as two of the four
   * LinearLayouts, would still compile but bind the wrong views.
   */
  protected ActivityTaskCheckCheckableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNextStep, ConstraintLayout clScreen,
      LinearLayout classifyLayout, CommonEmptyView layoutEmptyView, RecyclerView rvTaskCheck,
      LinearLayout skillLayout, LinearLayout spaceLayout, StickyHeadContainer stickyHeader,
      LinearLayout taskLayout, Button taskcheckableBtCommit, Button taskcheckableBtCommitdone,
      ImageView taskcheckableImgAll, ImageView taskcheckableImgClassify,
      ImageView taskcheckableImgSkill, ImageView taskcheckableImgSpace,
      THRefreshLayout taskcheckableRlRefresh, TextView taskcheckableTvAll,
      TextView taskcheckableTvClassify, TextView taskcheckableTvSelectall,
      TextView taskcheckableTvSkill, TextView taskcheckableTvSpace,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNextStep = clNextStep;
    this.clScreen = clScreen;
    this.classifyLayout = classifyLayout;
    this.layoutEmptyView = layoutEmptyView;
    this.rvTaskCheck = rvTaskCheck;
    this.skillLayout = skillLayout;
    this.spaceLayout = spaceLayout;
    this.stickyHeader = stickyHeader;
    this.taskLayout = taskLayout;
    this.taskcheckableBtCommit = taskcheckableBtCommit;
    this.taskcheckableBtCommitdone = taskcheckableBtCommitdone;
    this.taskcheckableImgAll = taskcheckableImgAll;
    this.taskcheckableImgClassify = taskcheckableImgClassify;
    this.taskcheckableImgSkill = taskcheckableImgSkill;
    this.taskcheckableImgSpace = taskcheckableImgSpace;
    this.taskcheckableRlRefresh = taskcheckableRlRefresh;
    this.taskcheckableTvAll = taskcheckableTvAll;
    this.taskcheckableTvClassify = taskcheckableTvClassify;
    this.taskcheckableTvSelectall = taskcheckableTvSelectall;
    this.taskcheckableTvSkill = taskcheckableTvSkill;
    this.taskcheckableTvSpace = taskcheckableTvSpace;
    this.titleBar = titleBar;
  }

  public abstract void setIsSelectedAll(ObservableBoolean isSelectedAll);

  /**
   * Returns the stored instance itself, so callers share the same ObservableBoolean the binding
   * holds.
   */
  public ObservableBoolean getIsSelectedAll() {
    return mIsSelectedAll;
  }

  public static ActivityTaskCheckCheckableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; the deprecated four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCheckCheckableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityTaskCheckCheckableBinding>inflateInternal(inflater, R.layout.activity_task_check_checkable, root, attachToRoot, component);
  }

  public static ActivityTaskCheckCheckableBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the returned root itself, and its layout
    // attributes are not converted to LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCheckCheckableBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityTaskCheckCheckableBinding>inflateInternal(inflater, R.layout.activity_task_check_checkable, null, false, component);
  }

  public static ActivityTaskCheckCheckableBinding bind(View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCheckCheckableBinding bind(View view, Object component) {
    // The cast assumes the lookup for activity_task_check_checkable returned this type.
    return (ActivityTaskCheckCheckableBinding)bind(component, view, R.layout.activity_task_check_checkable);
  }
}
