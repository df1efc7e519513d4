/*
 * Wraps the approval list layout, whose LinearLayout root holds a single IRecyclerView, and
 * exposes that list as a typed final field. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the list and builds the instance, or throws an exception that names the
 * missing id.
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

public final class ActivityWorkorderApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IRecyclerView rvApprove;

  private ActivityWorkorderApproveBinding(@NonNull LinearLayout rootView,
      @NonNull IRecyclerView rvApprove) {
    this.rootView = rootView;
    this.rvApprove = rvApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root; addView does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workorder_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderApproveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // There is only one lookup, so the break can only ever report the name of R.id.rvApprove.
    missingId: {
      id = R.id.rvApprove;
      IRecyclerView rvApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvApprove == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup, so a root of another type throws
      // ClassCastException only when rvApprove exists.
      return new ActivityWorkorderApproveBinding((LinearLayout) rootView, rvApprove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
