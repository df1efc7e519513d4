/*
 * Holds typed references to the views of the activity_task_interview_detail layout, whose root is
 * a NestedScrollView holding five custom input widgets. A caller either inflates the layout
 * through one of the inflate overloads or hands an existing tree to bind. Both paths end in bind,
 * which resolves every child by id before building the instance. No instance exists with a missing
 * view, so each public field is non-null once construction succeeds.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageView;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;
import com.galnodor.moudule_butler_task.widget.DateTimePickerView;
import com.galnodor.moudule_butler_task.widget.PeopleSelectorView;

public final class ActivityTaskInterviewDetailBinding implements ViewBinding {
  /**
   * Scrolling root of the screen; bind casts the passed view to NestedScrollView before storing
   * it.
   */
  private final NestedScrollView rootView;

  public final AddTextAndImageView aaiv;

  public final CommentsWithImgView cwiv;

  public final DateTimePickerView dtpvInterviewTime;

  public final PeopleSelectorView psv;

  public final StringPickerView spvInterviewType;

  private ActivityTaskInterviewDetailBinding(NestedScrollView rootView,
      AddTextAndImageView aaiv, CommentsWithImgView cwiv,
      DateTimePickerView dtpvInterviewTime, PeopleSelectorView psv,
      StringPickerView spvInterviewType) {
    this.rootView = rootView;
    this.aaiv = aaiv;
    this.cwiv = cwiv;
    this.dtpvInterviewTime = dtpvInterviewTime;
    this.psv = psv;
    this.spvInterviewType = spvInterviewType;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout params come only from its own XML
   * attributes.
   */
  public static ActivityTaskInterviewDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskInterviewDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_task_interview_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks aaiv, cwiv, dtpv_interview_time, psv and spv_interview_type in that order and stops at
   * the first one that is absent.
   */
  public static ActivityTaskInterviewDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aaiv;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of returning null.
      AddTextAndImageView aaiv = ViewBindings.findChildViewById(rootView, id);
      if (aaiv == null) {
        break missingId;
      }

      id = R.id.cwiv;
      CommentsWithImgView cwiv = ViewBindings.findChildViewById(rootView, id);
      if (cwiv == null) {
        break missingId;
      }

      id = R.id.dtpv_interview_time;
      DateTimePickerView dtpvInterviewTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpvInterviewTime == null) {
        break missingId;
      }

      id = R.id.psv;
      PeopleSelectorView psv = ViewBindings.findChildViewById(rootView, id);
      if (psv == null) {
        break missingId;
      }

      id = R.id.spv_interview_type;
      StringPickerView spvInterviewType = ViewBindings.findChildViewById(rootView, id);
      if (spvInterviewType == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root that is not a NestedScrollView
      // fails this cast.
      return new ActivityTaskInterviewDetailBinding((NestedScrollView) rootView, aaiv, cwiv,
          dtpvInterviewTime, psv, spvInterviewType);
    }
    // The resource name replaces the integer id so the failure message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
