/*
 * Wraps the item_interview_list layout, whose root is a LinearLayout, and keeps direct references
 * to its TextViews interview_tv, room_tv and score_tv. Both inflate overloads end in bind. bind
 * looks up every child id once and throws on the first one that is absent, so a binding that is
 * returned never holds a null field.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ItemInterviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interviewTv;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final TextView scoreTv;

  private ItemInterviewListBinding(@NonNull LinearLayout rootView, @NonNull TextView interviewTv,
      @NonNull TextView roomTv, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.interviewTv = interviewTv;
    this.roomTv = roomTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so root is
    // the layout's own root and not the parent. A non-null parent still supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id still holds
    // that lookup's id. For example, if room_tv is absent, interview_tv is found first and the
    // message names room_tv. score_tv is never checked.
    missingId: {
      id = R.id.interview_tv;
      TextView interviewTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout. This only happens after all
      // three lookups succeed.
      return new ItemInterviewListBinding((LinearLayout) rootView, interviewTv, roomTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
