/*
 * Declares the typed view holder for the receive-task screen layout
 * R.layout.activity_receive_task. Each public final field points at one view of that layout, and
 * titleBar points at the binding of an included title bar. The static inflate and bind methods
 * pass the layout id to the data binding library, which builds the concrete subclass, fills these
 * fields through the protected constructor and returns it cast to this type. The only bound
 * variable is an ObservableBoolean for the select-all state. It is kept in mIsSelectedAll and set
 * through the abstract setIsSelectedAll, which the subclass implements to refresh the select-all
 * label.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityReceiveTaskBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clNextStep;

  public final androidx.constraintlayout.widget.ConstraintLayout clScreen;

  public final com.aldevia.device_manage.widgets.CommonEmptyView layoutEmptyView;

  public final androidx.recyclerview.widget.RecyclerView rvTaskCheck;

  public final android.widget.Button taskcheckableBtCommit;

  public final android.widget.Button taskcheckableBtCommitdone;

  public final android.widget.ImageView taskcheckableImgAll;

  public final android.widget.ImageView taskcheckableImgClassify;

  public final android.widget.ImageView taskcheckableImgSkill;

  public final android.widget.ImageView taskcheckableImgSpace;

  public final android.widget.LinearLayout taskcheckableLinAll;

  public final android.widget.LinearLayout taskcheckableLinClassify;

  public final android.widget.LinearLayout taskcheckableLinSkill;

  public final android.widget.LinearLayout taskcheckableLinSpace;

  public final com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout taskcheckableRlRefresh;

  public final android.widget.TextView taskcheckableTvAll;

  public final android.widget.TextView taskcheckableTvClassify;

  public final android.widget.TextView taskcheckableTvSelectall;

  public final android.widget.TextView taskcheckableTvSkill;

  public final android.widget.TextView taskcheckableTvSpace;

  /**
   * Binding object for the included title bar layout rather than a view; its own fields reach the
   * title bar's views.
   */
  public final LayoutTitleBarBinding titleBar;

  /**
   * Written by setIsSelectedAll in the subclass; stays null until a value is set, and
   * getIsSelectedAll returns it as is.
   */
  protected ObservableBoolean mIsSelectedAll;

  /**
   * Stores views the library has already found; the first three arguments go straight to
   * ViewDataBinding, where _localFieldCount sizes the table of observed fields.
   */
  protected ActivityReceiveTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNextStep, ConstraintLayout clScreen, CommonEmptyView layoutEmptyView,
      RecyclerView rvTaskCheck, Button taskcheckableBtCommit, Button taskcheckableBtCommitdone,
      ImageView taskcheckableImgAll, ImageView taskcheckableImgClassify,
      ImageView taskcheckableImgSkill, ImageView taskcheckableImgSpace,
      LinearLayout taskcheckableLinAll, LinearLayout taskcheckableLinClassify,
      LinearLayout taskcheckableLinSkill, LinearLayout taskcheckableLinSpace,
      THRefreshLayout taskcheckableRlRefresh, TextView taskcheckableTvAll,
      TextView taskcheckableTvClassify, TextView taskcheckableTvSelectall,
      TextView taskcheckableTvSkill, TextView taskcheckableTvSpace, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNextStep = clNextStep;
    this.clScreen = clScreen;
    this.layoutEmptyView = layoutEmptyView;
    this.rvTaskCheck = rvTaskCheck;
    this.taskcheckableBtCommit = taskcheckableBtCommit;
    this.taskcheckableBtCommitdone = taskcheckableBtCommitdone;
    this.taskcheckableImgAll = taskcheckableImgAll;
    this.taskcheckableImgClassify = taskcheckableImgClassify;
    this.taskcheckableImgSkill = taskcheckableImgSkill;
    this.taskcheckableImgSpace = taskcheckableImgSpace;
    this.taskcheckableLinAll = taskcheckableLinAll;
    this.taskcheckableLinClassify = taskcheckableLinClassify;
    this.taskcheckableLinSkill = taskcheckableLinSkill;
    this.taskcheckableLinSpace = taskcheckableLinSpace;
    this.taskcheckableRlRefresh = taskcheckableRlRefresh;
    this.taskcheckableTvAll = taskcheckableTvAll;
    this.taskcheckableTvClassify = taskcheckableTvClassify;
    this.taskcheckableTvSelectall = taskcheckableTvSelectall;
    this.taskcheckableTvSkill = taskcheckableTvSkill;
    this.taskcheckableTvSpace = taskcheckableTvSpace;
    this.titleBar = titleBar;
  }

  /**
   * The subclass registers the observable for change callbacks, marks it dirty and schedules a
   * rebind, so the label follows both a new object and later changes to the same object.
   */
  public abstract void setIsSelectedAll(ObservableBoolean isSelectedAll);

  public ObservableBoolean getIsSelectedAll() {
    return mIsSelectedAll;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated layout is
   * added to root, otherwise root only supplies layout parameters.
   */
  public static ActivityReceiveTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds binding.getRoot() to a view
   * tree itself.
   */
  public static ActivityReceiveTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here: the fixed layout id tells inflateInternal which binding
   * class to create, and the result is cast back to this type.
   */
  @Deprecated
  public static ActivityReceiveTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityReceiveTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receive_task, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityReceiveTaskBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityReceiveTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receive_task, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityReceiveTaskBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library creates the binding for this layout around the given view,
   * then casts the result to this type.
   */
  @Deprecated
  public static ActivityReceiveTaskBinding bind(View view, Object component) {
    return (ActivityReceiveTaskBinding)bind(component, view, R.layout.activity_receive_task);
  }
}
