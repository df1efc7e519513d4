/*
 * Binds the activity_work_attendance layout, whose root is a LinearLayout, exposing imgBack,
 * title, titleLayout and webContainer as typed fields. bind looks up those four views in order,
 * reuses the root itself as coordinatorLayout, and throws on the first missing id. inflate feeds
 * bind a freshly inflated root.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/** Binding class for layout activity_work_attendance. */
@SuppressWarnings("unused")
public final class ActivityWorkAttendanceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The same object as rootView, typed as LinearLayout.
   */
  @NonNull public final LinearLayout coordinatorLayout;

  @NonNull public final ImageView imgBack;

  @NonNull public final TextView title;

  @NonNull public final RelativeLayout titleLayout;

  @NonNull public final LinearLayout webContainer;

  private ActivityWorkAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull ImageView imgBack, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = imgBack;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkAttendanceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException before id
      // is even assigned; this step has no missing-view path.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;
      // From here on, id is set before each search, so a break reports the view that was not
      // found.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webContainer;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout, so both fields
      // refer to one view.
      return new ActivityWorkAttendanceBinding((LinearLayout) rootView, coordinatorLayout, imgBack,
          title, titleLayout, webContainer);
    }
    // If titleLayout were missing, for instance, id would still hold R.id.titleLayout here, and
    // the message would end with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
