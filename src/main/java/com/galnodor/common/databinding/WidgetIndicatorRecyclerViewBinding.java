/*
 * Binds the indicator section layout: a LinearLayout root with left title texts, big and small
 * right texts, a right icon in a wrapper, a title row and a RecyclerView of indicators. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up all eight children in a
 * fixed order and keeps them in final public fields for callers. A layout lacking any one of them
 * makes bind throw a NullPointerException that names the first absent id, instead of producing a
 * binding with null views.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class WidgetIndicatorRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * This is looked up as a separate child by id, so it is not necessarily the same object as the
   * root.
   */
  @NonNull
  public final LinearLayout llRightWrapper;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleLeftDesc;

  @NonNull
  public final TextView tvTitleRightBig;

  @NonNull
  public final TextView tvTitleRightSmall;

  private WidgetIndicatorRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull LinearLayout llRightWrapper,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvIndicator,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleLeftDesc,
      @NonNull TextView tvTitleRightBig, @NonNull TextView tvTitleRightSmall) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.llRightWrapper = llRightWrapper;
    this.llTitle = llTitle;
    this.rvIndicator = rvIndicator;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleLeftDesc = tvTitleLeftDesc;
    this.tvTitleRightBig = tvTitleRightBig;
    this.tvTitleRightSmall = tvTitleRightSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndicatorRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndicatorRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the attach argument is fixed at false.
    // When attachToParent is true, addView attaches the view afterwards and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.widget_indicator_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndicatorRecyclerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Eight lookups run in this order: icon, right wrapper, title row, indicator list, then the
    // four texts. A later lookup only happens if every earlier one succeeded.
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_right_wrapper;
      LinearLayout llRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRightWrapper == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_left_desc;
      TextView tvTitleLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeftDesc == null) {
        break missingId;
      }

      // The big and small right texts are separate required views, and each is checked on its own.
      id = R.id.tv_title_right_big;
      TextView tvTitleRightBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRightBig == null) {
        break missingId;
      }

      id = R.id.tv_title_right_small;
      TextView tvTitleRightSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRightSmall == null) {
        break missingId;
      }

      // Reaching this line means all eight children resolved. The root cast to LinearLayout is
      // unchecked and throws ClassCastException on any other root type.
      return new WidgetIndicatorRecyclerViewBinding((LinearLayout) rootView, ivRightIcon,
          llRightWrapper, llTitle, rvIndicator, tvTitleLeft, tvTitleLeftDesc, tvTitleRightBig,
          tvTitleRightSmall);
    }
    // For example, if everything up to tv_title_right_big is found but tv_title_right_small is
    // not, id is R.id.tv_title_right_small and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
