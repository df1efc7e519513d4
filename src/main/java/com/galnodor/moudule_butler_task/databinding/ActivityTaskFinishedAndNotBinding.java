/*
 * Inflates the layout activity_task_finished_and_not and binds its single FrameLayout, fl, under a
 * LinearLayout root. inflate delegates to bind, which throws a NullPointerException naming fl's ID
 * if that view is absent.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ActivityTaskFinishedAndNotBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind's cast requires this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private ActivityTaskFinishedAndNotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the root's layout_ attributes do not produce LayoutParams.
   */
  @NonNull
  public static ActivityTaskFinishedAndNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the new root, not parent, is returned and bound. It adds the root by
   * hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTaskFinishedAndNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_finished_and_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup exists, so when the block breaks, id is always R.id.fl.
   */
  @NonNull
  public static ActivityTaskFinishedAndNotBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      return new ActivityTaskFinishedAndNotBinding((LinearLayout) rootView, fl);
    }
    // Turns fl's numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
