/*
 * Inflates the layout activity_supervision_todo_task and binds two custom views, aaiv and cwiv,
 * under a LinearLayout root. It uses the same view classes and IDs as the empty-house detail
 * binding but has no picker. inflate leads to bind. bind builds the object or throws a
 * NullPointerException naming the first missing ID.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;

public final class ActivitySupervisionTodoTaskBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddTextAndImageViewContainDialog aaiv;

  @NonNull
  public final CommentsWithImgView cwiv;

  /**
   * Called only from bind after both views were found, so both fields are non-null.
   */
  private ActivitySupervisionTodoTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AddTextAndImageViewContainDialog aaiv, @NonNull CommentsWithImgView cwiv) {
    this.rootView = rootView;
    this.aaiv = aaiv;
    this.cwiv = cwiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so no LayoutParams come from the root's layout_
   * attributes.
   */
  @NonNull
  public static ActivitySupervisionTodoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps inflate from returning parent; the new root is bound and, when asked,
   * added by hand. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySupervisionTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supervision_todo_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * aaiv is checked first, then cwiv. Whichever check fails leaves id on its own ID, so the
   * message names the missing view.
   */
  @NonNull
  public static ActivitySupervisionTodoTaskBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.aaiv;
      AddTextAndImageViewContainDialog aaiv = ViewBindings.findChildViewById(rootView, id);
      if (aaiv == null) {
        break missingId;
      }

      id = R.id.cwiv;
      CommentsWithImgView cwiv = ViewBindings.findChildViewById(rootView, id);
      if (cwiv == null) {
        break missingId;
      }

      return new ActivitySupervisionTodoTaskBinding((LinearLayout) rootView, aaiv, cwiv);
    }
    // Maps the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
