/*
 * Binds the three child views of the activity_workorder_facility layout, whose root is a
 * LinearLayout. inflate builds the view tree and forwards the root to bind, which looks up
 * container, crumbView and crumbViewlayout in that order. It builds the binding only if all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;

/**
 * The root has no field of its own; it is reachable only through getRoot.
 */
public final class ActivityWorkorderFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CrumbView crumbView;

  @NonNull
  public final LinearLayout crumbViewlayout;

  private ActivityWorkorderFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CrumbView crumbView,
      @NonNull LinearLayout crumbViewlayout) {
    this.rootView = rootView;
    this.container = container;
    this.crumbView = crumbView;
    this.crumbViewlayout = crumbViewlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_workorder_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderFacilityBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // A failed lookup leaves id holding that view's id; if container is found but crumbView is
      // not, the break skips crumbViewlayout and the message names crumbView.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crumbView;
      CrumbView crumbView = ViewBindings.findChildViewById(rootView, id);
      if (crumbView == null) {
        break missingId;
      }

      id = R.id.crumbViewlayout;
      LinearLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbViewlayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new ActivityWorkorderFacilityBinding((LinearLayout) rootView, container, crumbView,
          crumbViewlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
