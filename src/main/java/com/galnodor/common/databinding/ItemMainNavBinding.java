/*
 * Binds the item_main_nav layout: a RelativeLayout root with an icon ImageView, an
 * EasyShapeTextView with ID mainnav_tv_num and a TextView with ID tvName. inflate builds the
 * layout and delegates to bind, which finds the three children by ID in that order and throws on
 * the first one missing. The resulting fields are all non-null, so callers need no null checks.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.common.R;

public final class ItemMainNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EasyShapeTextView mainnavTvNum;

  @NonNull
  public final TextView tvName;

  private ItemMainNavBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull EasyShapeTextView mainnavTvNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mainnavTvNum = mainnavTvNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach off keeps the parent's layout params; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mainnav_tv_num;
      // The generic lookup is typed by this declaration, so a view with this ID of another class
      // fails with ClassCastException rather than the missing-view error.
      EasyShapeTextView mainnavTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mainnavTvNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMainNavBinding((RelativeLayout) rootView, ivIcon, mainnavTvNum, tvName);
    }
    // For example, with iv_icon found but mainnav_tv_num absent, id still holds
    // R.id.mainnav_tv_num here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
