/*
 * Binds the views of the fragment_todolist_todo_item_l layout to typed fields: an icon and a
 * spacer view alongside the title, number and unit texts. Both inflate overloads create the tree
 * and hand it to bind. Bind checks the five children in a fixed order and stores them with the
 * root, so a returned binding holds every view non-null.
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

public final class FragmentTodolistTodoItemLBinding implements ViewBinding {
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

  /**
   * Bound as a plain View, so only View methods such as visibility or layout params can be reached
   * through it without a cast.
   */
  @NonNull
  public final View vCenter;

  private FragmentTodolistTodoItemLBinding(@NonNull EasyShapeRelativeLayout rootView,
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
  public static FragmentTodolistTodoItemLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodolistTodoItemLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view this layout's own root, which is what
    // bind needs. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_todolist_todo_item_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodolistTodoItemLBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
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

      // vCenter is checked last, so when several views are missing the error names the earliest
      // one in this order, for example ivIcon before vCenter.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an EasyShapeRelativeLayout.
      return new FragmentTodolistTodoItemLBinding((EasyShapeRelativeLayout) rootView, ivIcon, tvNum,
          tvTitle, tvUnit, vCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
