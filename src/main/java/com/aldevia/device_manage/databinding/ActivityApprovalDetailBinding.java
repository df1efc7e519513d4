/*
 * Gives the approval-detail layout typed access to its buttons, opinion inputs, panels, list and
 * scroll view, plus two boolean layout variables. The inflate and bind factories all resolve to
 * R.layout.activity_approval_detail, using DataBindingUtil's default component when none is
 * passed. The variables are held here in mIsApproved and mIsPmApproval. The setters are abstract,
 * so a subclass stores the value and schedules a rebind; the getters only read the stored field.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

public abstract class ActivityApprovalDetailBinding extends ViewDataBinding {
  public final Button btnApprove;

  public final Button btnRefuse;

  public final EditText etEngineerOpinion;

  public final EditText etPmOpinion;

  public final LinearLayout llApproval;

  public final LinearLayout llEngineerOpinion;

  public final LinearLayout llPmOpinion;

  public final RecyclerView rvApprovalInfo;

  public final NestedScrollView svScrap;

  public final LayoutTitleBarBinding titleBar;

  public final TextView tvEngineerOpinion;

  public final TextView tvPmOpinion;

  /**
   * Starts false, as any Java boolean field does, until a setter runs.
   */
  protected boolean mIsApproved;

  protected boolean mIsPmApproval;

  /**
   * Stores the eleven views and the title bar binding as given; the local field count is passed
   * through for the subclass's observers.
   */
  protected ActivityApprovalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApprove, Button btnRefuse, EditText etEngineerOpinion,
      EditText etPmOpinion, LinearLayout llApproval, LinearLayout llEngineerOpinion,
      LinearLayout llPmOpinion, RecyclerView rvApprovalInfo, NestedScrollView svScrap,
      LayoutTitleBarBinding titleBar, TextView tvEngineerOpinion, TextView tvPmOpinion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnRefuse = btnRefuse;
    this.etEngineerOpinion = etEngineerOpinion;
    this.etPmOpinion = etPmOpinion;
    this.llApproval = llApproval;
    this.llEngineerOpinion = llEngineerOpinion;
    this.llPmOpinion = llPmOpinion;
    this.rvApprovalInfo = rvApprovalInfo;
    this.svScrap = svScrap;
    this.titleBar = titleBar;
    this.tvEngineerOpinion = tvEngineerOpinion;
    this.tvPmOpinion = tvPmOpinion;
  }

  public static ActivityApprovalDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach; the caller must add the root to a container.
   */
  public static ActivityApprovalDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApprovalDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityApprovalDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_detail, null, false, component);
  }

  public static ActivityApprovalDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApprovalDetailBinding bind(View view, Object component) {
    // The cast assumes view is the root of the approval-detail layout.
    return (ActivityApprovalDetailBinding)bind(component, view, R.layout.activity_approval_detail);
  }

  /**
   * Abstract so the subclass can both store the value in mIsApproved and mark it for rebinding.
   */
  public abstract void setIsApproved(boolean isApproved);

  /**
   * Returns the stored value only; it reflects neither pending bindings nor the current view
   * state.
   */
  public boolean getIsApproved() {
    return mIsApproved;
  }

  public abstract void setIsPmApproval(boolean isPmApproval);

  public boolean getIsPmApproval() {
    return mIsPmApproval;
  }
}
