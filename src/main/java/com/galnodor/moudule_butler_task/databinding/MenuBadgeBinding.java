/*
 * Wraps the menu_badge layout, a RelativeLayout root holding an ImageView iv_icon and a TextView
 * tv_badge. The inflate overloads inflate and optionally attach the root, then bind looks up
 * iv_icon before tv_badge and builds the binding only when both exist; otherwise a
 * NullPointerException names the first absent id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuBadgeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvBadge;

  private MenuBadgeBinding(RelativeLayout rootView, ImageView ivIcon,
      TextView tvBadge) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuBadgeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after iv_icon was found; with both views absent, the error names iv_icon, not
      // tv_badge.
      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // Both views are non-null here, and the root must be a RelativeLayout for the cast to
      // succeed.
      return new MenuBadgeBinding((RelativeLayout) rootView, ivIcon, tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
