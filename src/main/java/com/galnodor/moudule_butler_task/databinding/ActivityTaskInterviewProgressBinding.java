/*
 * Binds the activity_task_interview_progress layout, a LinearLayout root with one required
 * FrameLayout, fl_list. inflate creates the tree and passes it to bind. bind either returns both
 * views or throws naming fl_list.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ActivityTaskInterviewProgressBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Container view found by the id fl_list inside this layout's own tree.
   */
  public final FrameLayout flList;

  private ActivityTaskInterviewProgressBinding(LinearLayout rootView,
      FrameLayout flList) {
    this.rootView = rootView;
    this.flList = flList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskInterviewProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskInterviewProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; adding to it happens in the next step and only on
    // request.
    View root = inflater.inflate(R.layout.activity_task_interview_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskInterviewProgressBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Other layouts also use fl_list, but the search stays inside rootView, so their views are
      // never picked up.
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws.
      return new ActivityTaskInterviewProgressBinding((LinearLayout) rootView, flList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
