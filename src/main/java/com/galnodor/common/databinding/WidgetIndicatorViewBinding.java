/*
 * Binds one indicator cell, a RelativeLayout root holding a ConstraintLayout wrapper, a key text,
 * up and down value texts, and a plain divider View. inflate creates the view tree and passes it
 * to bind. bind finds the five children by id in a fixed order and wraps them, or throws naming
 * the first one missing. Callers then fill the texts through the public fields.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class WidgetIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The name suggests a RelativeLayout, but the field's type and the lookup in bind are
   * ConstraintLayout, so the view with this id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlWrapper;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValueDown;

  @NonNull
  public final TextView tvValueUp;

  /**
   * This is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vRightDivider;

  private WidgetIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlWrapper, @NonNull TextView tvKey, @NonNull TextView tvValueDown,
      @NonNull TextView tvValueUp, @NonNull View vRightDivider) {
    this.rootView = rootView;
    this.rlWrapper = rlWrapper;
    this.tvKey = tvKey;
    this.tvValueDown = tvValueDown;
    this.tvValueUp = tvValueUp;
    this.vRightDivider = vRightDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. attachToParent true is handled by addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndicatorViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The order is rl_wrapper, tv_key, tv_value_down, tv_value_up, v_right_divider. If
    // tv_value_down is missing, tv_value_up is never checked, and the error names tv_value_down.
    missingId: {
      id = R.id.rl_wrapper;
      ConstraintLayout rlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value_down;
      TextView tvValueDown = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDown == null) {
        break missingId;
      }

      id = R.id.tv_value_up;
      TextView tvValueUp = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUp == null) {
        break missingId;
      }

      id = R.id.v_right_divider;
      View vRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRightDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException here even though every child was found.
      return new WidgetIndicatorViewBinding((RelativeLayout) rootView, rlWrapper, tvKey,
          tvValueDown, tvValueUp, vRightDivider);
    }
    // The resource name comes from the root's Resources, so the message shows the full
    // package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
