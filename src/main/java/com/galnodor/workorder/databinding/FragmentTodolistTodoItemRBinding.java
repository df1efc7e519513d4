/*
 * Binds the views of the fragment_todolist_todo_item_r layout, which has five children: an icon,
 * number, title, unit and a spacer view. The inflate overloads build the tree and delegate to
 * bind. Bind looks up each child in a fixed order and stops at the first one absent; otherwise it
 * returns a binding whose fields are all set.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeRelativeLayout;
import com.galnodor.workorder.R;

public final class FragmentTodolistTodoItemRBinding implements ViewBinding {
  @NonNull
  private final EasyShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vCenter;

  private FragmentTodolistTodoItemRBinding(@NonNull EasyShapeRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public EasyShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodolistTodoItemRBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to generate layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodolistTodoItemRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_todolist_todo_item_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodolistTodoItemRBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Checks run in field order; if both ivIcon and tvUnit were absent, the exception would name
      // ivIcon.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view of another type.
      return new FragmentTodolistTodoItemRBinding((EasyShapeRelativeLayout) rootView, ivIcon, tvNum,
          tvTitle, tvUnit, vCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
