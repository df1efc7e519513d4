/*
 * Wraps the widget_bage_num_icon layout, a RelativeLayout holding an icon image and an
 * EasyShapeTextView for a number. inflate creates the tree and hands it to bind. bind requires
 * both ids and returns a binding whose fields point at those views.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.common.R;

public final class WidgetBageNumIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EasyShapeTextView tvNum;

  private WidgetBageNumIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull EasyShapeTextView tvNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBageNumIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBageNumIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching. The addView below
    // attaches only when asked, and it throws if parent is null then.
    View root = inflater.inflate(R.layout.widget_bage_num_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBageNumIconBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before tv_num, so it is the id named when both are missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // The lookup's generic return type is inferred from this declaration. A view with id tv_num
      // of another class would fail with ClassCastException here, not with the missing-id message.
      EasyShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both lookups succeed.
      return new WidgetBageNumIconBinding((RelativeLayout) rootView, ivIcon, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
