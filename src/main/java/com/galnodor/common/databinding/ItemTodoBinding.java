/*
 * Binds the item_todo layout: a LinearLayout root, exposed also as layoutPlanMyTaskDetail, with a
 * nested LinearLayout and five TextViews. Both inflate overloads end in bind, which casts the root
 * and then resolves six children by id in a fixed order. The first missing child aborts binding
 * with an exception naming its resource.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 待办绑定类*/
public final class ItemTodoBinding implements ViewBinding {
  /** 跟布局 LinearLayout */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 控件 layoutPlanMyTaskDetail
   * LinearLayout类型
   */
  @NonNull
  public final LinearLayout layoutPlanMyTaskDetail;

  /**
   * 控件 layoutPlanNodeSubDetail
   * LinearLayout类型
   */
  @NonNull
  public final LinearLayout layoutPlanNodeSubDetail;

  /**
   * 控件 planName
   * TextView类型
   */
  @NonNull
  public final TextView planName;

  /**
   * 控件 planNodeName
   * TextView类型
   */
  @NonNull
  public final TextView planNodeName;

  /**
   * 控件 planNodeStatus
   * TextView类型
   */
  @NonNull
  public final TextView planNodeStatus;

  /**
   * 控件 planTime
   * TextView类型
   */
  @NonNull
  public final TextView planTime;

  /**
   * 控件 tvType
   * TextView类型
   */
  @NonNull
  public final TextView tvType;

  private ItemTodoBinding(
      // 待办绑定类
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlanMyTaskDetail,
      @NonNull LinearLayout layoutPlanNodeSubDetail,
      @NonNull TextView planName,
      @NonNull TextView planNodeName,
      @NonNull TextView planNodeStatus,
      @NonNull TextView planTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutPlanMyTaskDetail = layoutPlanMyTaskDetail;
    this.layoutPlanNodeSubDetail = layoutPlanNodeSubDetail;
    this.planName = planName;
    this.planNodeName = planNodeName;
    this.planNodeStatus = planNodeStatus;
    this.planTime = planTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching. With attachToParent true, parent must be non-null so
    // addView can run.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutPlanMyTaskDetail is the root cast to LinearLayout, not a looked-up child, so it
      // holds the same object as rootView. A root of another type throws ClassCastException before
      // any id is checked.
      LinearLayout layoutPlanMyTaskDetail = (LinearLayout) rootView;

      // Lookups run in this order: layoutPlanNodeSubDetail, planName, planNodeName,
      // planNodeStatus, planTime, tv_type. id is set before each, so a break leaves it naming the
      // first absent view.
      id = R.id.layoutPlanNodeSubDetail;
      LinearLayout layoutPlanNodeSubDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanNodeSubDetail == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNodeName;
      TextView planNodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planNodeName == null) {
        break missingId;
      }

      id = R.id.planNodeStatus;
      TextView planNodeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planNodeStatus == null) {
        break missingId;
      }

      // For example, if the four views above exist but planTime does not, id is R.id.planTime at
      // the break, and the message reports planTime's resource name.
      id = R.id.planTime;
      TextView planTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The holder is built only when all six children are non-null. The root cast repeats the one
      // done for layoutPlanMyTaskDetail.
      return new ItemTodoBinding((LinearLayout) rootView, layoutPlanMyTaskDetail,
          layoutPlanNodeSubDetail, planName, planNodeName, planNodeStatus, planTime, tvType);
    }
    // This path is shared by every failed lookup. getResourceName converts the last id set into
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
