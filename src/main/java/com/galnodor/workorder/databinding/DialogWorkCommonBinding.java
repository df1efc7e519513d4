/*
 * Binds dialog_work_common, a FrameLayout root containing a title TextView, a ViewPager and a
 * LinearLayout with two EasyShapeTextView items, into a holder whose fields are final and
 * non-null. inflate(inflater) calls the three-argument inflate with no parent; that overload
 * inflates unattached, attaches by hand when asked and passes the root to bind. bind resolves the
 * five children in order. It either returns the full binding or throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.workorder.R;

public final class DialogWorkCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commondialogLinPoints;

  @NonNull
  public final EasyShapeTextView commondialogTvPoint1;

  @NonNull
  public final EasyShapeTextView commondialogTvPoint2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private DialogWorkCommonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commondialogLinPoints,
      @NonNull EasyShapeTextView commondialogTvPoint1,
      @NonNull EasyShapeTextView commondialogTvPoint2, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.commondialogLinPoints = commondialogLinPoints;
    this.commondialogTvPoint1 = commondialogTvPoint1;
    this.commondialogTvPoint2 = commondialogTvPoint2;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attaching below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_work_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // The points container is checked before its two EasyShapeTextViews, then tvTitle and
    // viewpager; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.commondialog_lin_points;
      LinearLayout commondialogLinPoints = ViewBindings.findChildViewById(rootView, id);
      if (commondialogLinPoints == null) {
        break missingId;
      }

      id = R.id.commondialog_tvPoint1;
      EasyShapeTextView commondialogTvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (commondialogTvPoint1 == null) {
        break missingId;
      }

      id = R.id.commondialog_tvPoint2;
      EasyShapeTextView commondialogTvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (commondialogTvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new DialogWorkCommonBinding((FrameLayout) rootView, commondialogLinPoints,
          commondialogTvPoint1, commondialogTvPoint2, tvTitle, viewpager);
    }
    // Reached only through a break, since the block returns on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
