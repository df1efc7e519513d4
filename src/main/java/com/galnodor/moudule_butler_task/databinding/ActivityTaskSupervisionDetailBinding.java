/*
 * Binds the activity_task_supervision_detail layout, a LinearLayout root with two FrameLayout
 * containers, fl_list_finish and fl_list_todo. inflate always routes through bind, which needs
 * both containers to be present. If either is absent, bind throws naming the first missing id
 * instead of returning a partly filled object.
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

public final class ActivityTaskSupervisionDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found first in bind, so it is the one named when both containers are absent.
   */
  public final FrameLayout flListFinish;

  /**
   * Searched only after fl_list_finish has been found.
   */
  public final FrameLayout flListTodo;

  private ActivityTaskSupervisionDetailBinding(LinearLayout rootView,
      FrameLayout flListFinish, FrameLayout flListTodo) {
    this.rootView = rootView;
    this.flListFinish = flListFinish;
    this.flListTodo = flListTodo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskSupervisionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskSupervisionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the next lines do that when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_supervision_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskSupervisionDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_list_finish;
      FrameLayout flListFinish = ViewBindings.findChildViewById(rootView, id);
      if (flListFinish == null) {
        break missingId;
      }

      id = R.id.fl_list_todo;
      FrameLayout flListTodo = ViewBindings.findChildViewById(rootView, id);
      if (flListTodo == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActivityTaskSupervisionDetailBinding((LinearLayout) rootView, flListFinish,
          flListTodo);
    }
    // Reports the resource name of whichever of the two ids was last assigned before the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
