/*
 * Binds the item_updataabout layout: a LinearLayout root, also exposed as updataaboutRootGroup,
 * holding an arrow ImageView and two TextViews for time and title. Inflation and direct binding
 * both go through bind, which resolves the three children in order and throws on the first one
 * missing.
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

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdataaboutBinding implements ViewBinding {
  /** 跟布局 LinearLayout */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 控件 updataaboutImvArrow
   * ImageView类型
   */
  @NonNull
  public final ImageView updataaboutImvArrow;

  /**
   * 控件 updataaboutRootGroup
   * LinearLayout类型
   */
  @NonNull
  public final LinearLayout updataaboutRootGroup;

  /**
   * 控件 updataaboutTvTime
   * TextView类型
   */
  @NonNull
  public final TextView updataaboutTvTime;

  /**
   * 控件 updataaboutTvTitle
   * TextView类型
   */
  @NonNull
  public final TextView updataaboutTvTitle;

  private ItemUpdataaboutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView updataaboutImvArrow,
      @NonNull LinearLayout updataaboutRootGroup,
      @NonNull TextView updataaboutTvTime,
      @NonNull TextView updataaboutTvTitle) {
    this.rootView = rootView;
    this.updataaboutImvArrow = updataaboutImvArrow;
    this.updataaboutRootGroup = updataaboutRootGroup;
    this.updataaboutTvTime = updataaboutTvTime;
    this.updataaboutTvTitle = updataaboutTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdataaboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdataaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_updataabout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdataaboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked first. If it is absent, the error names updataabout_imv_arrow, even
      // when the other children are also missing.
      id = R.id.updataabout_imv_arrow;
      ImageView updataaboutImvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updataaboutImvArrow == null) {
        break missingId;
      }

      // The root-group field is the root itself cast to LinearLayout, not a child. This cast sits
      // between lookups, so a wrongly typed root fails only after the arrow was found.
      LinearLayout updataaboutRootGroup = (LinearLayout) rootView;

      id = R.id.updataabout_tv_time;
      TextView updataaboutTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updataaboutTvTime == null) {
        break missingId;
      }

      // If time is present but title is not, id is R.id.updataabout_tv_title at the break, and the
      // message reports that name.
      id = R.id.updataabout_tv_title;
      TextView updataaboutTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updataaboutTvTitle == null) {
        break missingId;
      }

      // The first argument and updataaboutRootGroup are the same LinearLayout instance.
      return new ItemUpdataaboutBinding((LinearLayout) rootView, updataaboutImvArrow,
          updataaboutRootGroup, updataaboutTvTime, updataaboutTvTitle);
    }
    // This is reached only by a break. The message names the id assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
