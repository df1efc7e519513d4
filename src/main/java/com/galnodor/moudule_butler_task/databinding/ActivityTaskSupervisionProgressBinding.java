/*
 * Binds the activity_task_supervision_progress layout, a LinearLayout root with one required
 * FrameLayout, fl_list. Each inflate overload inflates the tree and passes it to bind. bind
 * resolves fl_list and returns the binding, or throws with that id's name.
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

public final class ActivityTaskSupervisionProgressBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Container looked up by fl_list within this layout's tree only.
   */
  public final FrameLayout flList;

  private ActivityTaskSupervisionProgressBinding(LinearLayout rootView,
      FrameLayout flList) {
    this.rootView = rootView;
    this.flList = flList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  public static ActivityTaskSupervisionProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskSupervisionProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout root with parent-derived
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_task_supervision_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskSupervisionProgressBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup runs over rootView's descendants, so an fl_list elsewhere in the window is
      // never matched.
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityTaskSupervisionProgressBinding((LinearLayout) rootView, flList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
