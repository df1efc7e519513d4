/*
 * Binds the crumb layout, a LinearLayout root holding a CrumbView and a fragment container, into
 * typed fields that bind builds only after both children are found.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;

public final class ActivityCrumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrumbView crumbView;

  @NonNull
  public final LinearLayout fragContainer;

  private ActivityCrumbBinding(@NonNull LinearLayout rootView, @NonNull CrumbView crumbView,
      @NonNull LinearLayout fragContainer) {
    this.rootView = rootView;
    this.crumbView = crumbView;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind always gets the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrumbBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in id.
    int id;
    missingId: {
      // crumb_view is checked before frag_container, so when both are missing the error names
      // crumb_view. The snake-case IDs map to the camel-case fields crumbView and fragContainer.
      id = R.id.crumb_view;
      CrumbView crumbView = ViewBindings.findChildViewById(rootView, id);
      if (crumbView == null) {
        break missingId;
      }

      id = R.id.frag_container;
      LinearLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though both children were found.
      return new ActivityCrumbBinding((LinearLayout) rootView, crumbView, fragContainer);
    }
    // id still holds the ID whose lookup returned null, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
