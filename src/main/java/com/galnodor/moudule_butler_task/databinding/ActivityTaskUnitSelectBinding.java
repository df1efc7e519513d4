/*
 * Binds the activity_task_unit_select layout: a LinearLayout root holding a Button and a
 * FrameLayout. Callers create it through inflate, which inflates the layout and hands the root to
 * bind. bind checks btn_check_progress and then fl, returning an instance only when both exist.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ActivityTaskUnitSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Button found by btn_check_progress; checked before fl, so it is named first when both are
   * absent.
   */
  public final Button btnCheckProgress;

  /**
   * Shares the id fl with another layout, which does not clash because each bind searches only its
   * own root.
   */
  public final FrameLayout fl;

  private ActivityTaskUnitSelectBinding(LinearLayout rootView,
      Button btnCheckProgress, FrameLayout fl) {
    this.rootView = rootView;
    this.btnCheckProgress = btnCheckProgress;
    this.fl = fl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskUnitSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskUnitSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; attaching is the caller's choice through attachToParent.
    View root = inflater.inflate(R.layout.activity_task_unit_select, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskUnitSelectBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_check_progress;
      // A view with this id that is not a Button throws ClassCastException on assignment rather
      // than breaking out of the block.
      Button btnCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckProgress == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityTaskUnitSelectBinding((LinearLayout) rootView, btnCheckProgress, fl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
