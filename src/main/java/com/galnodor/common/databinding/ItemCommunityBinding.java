/*
 * Holds typed references to the row in R.layout.item_community: a ConstraintLayout root, exposed
 * twice as rootView and clItem, plus an ImageView and two TextViews. inflate builds the row and
 * calls bind. bind resolves three child ids in order and throws naming the first missing one.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind sets it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvXiaoqu;

  private ItemCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivPoint, @NonNull TextView tvAddress,
      @NonNull TextView tvXiaoqu) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPoint = ivPoint;
    this.tvAddress = tvAddress;
    this.tvXiaoqu = tvXiaoqu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and from returning parent, so bind receives the row
    // root.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when all child ids exist.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // tv_xiaoqu is checked last. It is named in the exception only if iv_point and tv_address
      // were both found.
      id = R.id.tv_xiaoqu;
      TextView tvXiaoqu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoqu == null) {
        break missingId;
      }

      return new ItemCommunityBinding((ConstraintLayout) rootView, clItem, ivPoint, tvAddress,
          tvXiaoqu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
