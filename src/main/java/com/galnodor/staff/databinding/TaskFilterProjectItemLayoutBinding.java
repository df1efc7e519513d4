/*
 * Binds one row of the task filter project list: a TextView for the name and an ImageView beside
 * it. bind looks up both children by id, in that order, and throws with the first missing id's
 * resource name. inflate is a thin wrapper that builds the row from its layout and calls bind on
 * the result.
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

public final class TaskFilterProjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageView projectSelectedIv;

  private TaskFilterProjectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView projectName, @NonNull ImageView projectSelectedIv) {
    this.rootView = rootView;
    this.projectName = projectName;
    this.projectSelectedIv = projectSelectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFilterProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFilterProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself; the row is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_filter_project_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFilterProjectItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // project_name is checked before project_selected_iv, so if both are missing only project_name
    // appears in the message.
    missingId: {
      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_selected_iv;
      ImageView projectSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (projectSelectedIv == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskFilterProjectItemLayoutBinding((LinearLayout) rootView, projectName,
          projectSelectedIv);
    }
    // id still holds whichever lookup failed, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
