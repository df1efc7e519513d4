/*
 * Gives typed access to a file icon and a file-name text within the layout_plan_file layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind can also be called on a view inflated elsewhere. A missing child makes bind throw rather
 * than return a binding with a null field.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

/**
 * @描述 计划附件样式
 */
public final class LayoutPlanFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFilename;

  private LayoutPlanFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFile,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached below if requested, and the
    // inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_plan_file, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the cast still requires the root to be a
      // LinearLayout.
      return new LayoutPlanFileBinding((LinearLayout) rootView, ivFile, tvFilename);
    }
    // id is whichever of R.id.iv_file or R.id.tv_filename was checked last, so the message names
    // the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
