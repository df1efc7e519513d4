/*
 * Wraps the plan_node_feedback_a layout, whose LinearLayout root has no bound children, so the
 * binding only gives access to that root. The inflate overloads inflate the layout and hand it to
 * bind.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class PlanNodeFeedbackABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlanNodeFeedbackABinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanNodeFeedbackABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanNodeFeedbackABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.plan_node_feedback_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanNodeFeedbackABinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException naming rootView; a root that is not a
    // LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlanNodeFeedbackABinding((LinearLayout) rootView);
  }
}
