/*
 * Binds item_plan_mytask, a LinearLayout root containing a nested LinearLayout and four TextViews.
 * inflate builds the tree and delegates to bind. bind takes the root itself as
 * layoutPlanMyTaskDetail, then requires layoutPlanNodeSubDetail, nodeName, planName,
 * planNodeStatus and planTime in that order, throwing on the first one that is missing.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlanMytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutPlanMyTaskDetail;

  /**
   * A separate LinearLayout found by ID beneath the root, distinct from layoutPlanMyTaskDetail.
   */
  @NonNull
  public final LinearLayout layoutPlanNodeSubDetail;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planNodeStatus;

  @NonNull
  public final TextView planTime;

  /**
   * Private; bind is the only caller, and it passes the root twice.
   */
  private ItemPlanMytaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlanMyTaskDetail, @NonNull LinearLayout layoutPlanNodeSubDetail,
      @NonNull TextView nodeName, @NonNull TextView planName, @NonNull TextView planNodeStatus,
      @NonNull TextView planTime) {
    this.rootView = rootView;
    this.layoutPlanMyTaskDetail = layoutPlanMyTaskDetail;
    this.layoutPlanNodeSubDetail = layoutPlanNodeSubDetail;
    this.nodeName = nodeName;
    this.planName = planName;
    this.planNodeStatus = planNodeStatus;
    this.planTime = planTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMytaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanMytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_plan_mytask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanMytaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is stored, but no break can occur before id is first assigned,
      // so id is always set when the failure path reads it. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is searched.
      LinearLayout layoutPlanMyTaskDetail = (LinearLayout) rootView;

      id = R.id.layoutPlanNodeSubDetail;
      LinearLayout layoutPlanNodeSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanNodeSubDetail == null) {
        break missingId;
      }

      id = R.id.nodeName;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNodeStatus;
      TextView planNodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (planNodeStatus == null) {
        break missingId;
      }

      id = R.id.planTime;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      // Every lookup succeeded; the root fills both rootView and layoutPlanMyTaskDetail.
      return new ItemPlanMytaskBinding((LinearLayout) rootView, layoutPlanMyTaskDetail,
          layoutPlanNodeSubDetail, nodeName, planName, planNodeStatus, planTime);
    }
    // For example, if nodeName is found but planName is not, id holds R.id.planName and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
