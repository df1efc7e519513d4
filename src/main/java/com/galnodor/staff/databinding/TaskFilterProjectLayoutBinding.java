/*
 * Binds the task_filter_project_layout view: a LinearLayout root holding a single
 * SwipeRecyclerView list. inflate builds the layout and passes the root to bind. bind finds the
 * list by id, throws with the id's resource name if it is missing, and otherwise wraps the root
 * and the list.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TaskFilterProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView projectList;

  private TaskFilterProjectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView projectList) {
    this.rootView = rootView;
    this.projectList = projectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFilterProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFilterProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; the parent, when given,
    // only sets layout params until the optional addView.
    View root = inflater.inflate(R.layout.task_filter_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFilterProjectLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With only one required child, the break can only leave id as R.id.project_list.
    missingId: {
      id = R.id.project_list;
      SwipeRecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new TaskFilterProjectLayoutBinding((LinearLayout) rootView, projectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
