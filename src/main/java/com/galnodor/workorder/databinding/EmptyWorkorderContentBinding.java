/*
 * Wraps the empty_workorder_content layout: a LinearLayout root holding one TextView,
 * txtEmptyContent. inflate produces the view, and bind checks that the TextView is present,
 * throwing with its resource name if it is not.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyWorkorderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmptyContent;

  private EmptyWorkorderContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEmptyContent) {
    this.rootView = rootView;
    this.txtEmptyContent = txtEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWorkorderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWorkorderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_workorder_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWorkorderContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it still holds the ID that failed
      // and getResourceName can turn it into a readable name.
      id = R.id.txtEmptyContent;
      TextView txtEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyContent == null) {
        break missingId;
      }

      // Reaching this return means the TextView was found; the root must be a LinearLayout for the
      // cast to succeed.
      return new EmptyWorkorderContentBinding((LinearLayout) rootView, txtEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
