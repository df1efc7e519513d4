/*
 * Binds the include_task_status layout: a RelativeLayout root with two ImageViews and two
 * TextViews. inflate creates the tree and passes its root to bind. bind resolves the children by
 * id and returns them together or throws for the first one missing. The wrapper field is the root
 * itself, so getRoot and rlWrapper always return the same RelativeLayout.
 */
package com.galnodor.moudule_butler_task.databinding;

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

import com.galnodor.moudule_butler_task.R;

public final class IncludeTaskStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUnderway;

  @NonNull
  public final RelativeLayout rlWrapper;

  @NonNull
  public final TextView tvLineOne;

  @NonNull
  public final TextView tvLineTwo;

  private IncludeTaskStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivUnderway, @NonNull RelativeLayout rlWrapper,
      @NonNull TextView tvLineOne, @NonNull TextView tvLineTwo) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivUnderway = ivUnderway;
    this.rlWrapper = rlWrapper;
    this.tvLineOne = tvLineOne;
    this.tvLineTwo = tvLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTaskStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow field order: iv_status, iv_underway, then the two text lines. The first
    // absent id in that sequence is the one reported.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_underway;
      ImageView ivUnderway = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderway == null) {
        break missingId;
      }

      // rl_wrapper is never looked up, because findChildViewById skips the root and the wrapper is
      // the root. The cast comes after the two image lookups, so a missing image is reported
      // before a root of the wrong type.
      RelativeLayout rlWrapper = (RelativeLayout) rootView;

      id = R.id.tv_line_one;
      TextView tvLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOne == null) {
        break missingId;
      }

      id = R.id.tv_line_two;
      TextView tvLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwo == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rlWrapper. Its type is already checked
      // at the earlier cast, so this second cast can't fail.
      return new IncludeTaskStatusBinding((RelativeLayout) rootView, ivStatus, ivUnderway,
          rlWrapper, tvLineOne, tvLineTwo);
    }
    // Control arrives here only after a break, with id naming the last view that findChildViewById
    // could not find under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
