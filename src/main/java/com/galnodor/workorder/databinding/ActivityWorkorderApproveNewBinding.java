/*
 * Binds the newer approval layout: a LinearLayout root with an ImageView, two TextViews, a
 * LinearLayout and an IRecyclerView, each kept in a final field. Both inflate overloads inflate
 * the layout and end in bind. bind finds the five children in field order; the first one that is
 * absent stops the search and becomes the id named in the thrown error. The constructor is reached
 * only after every lookup succeeds, so a built instance holds no null views.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

public final class ActivityWorkorderApproveNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundAlpha;

  @NonNull
  public final TextView estateSelectSort;

  @NonNull
  public final LinearLayout prSelectLayout;

  @NonNull
  public final TextView prSelectProject;

  @NonNull
  public final IRecyclerView rvApprove;

  private ActivityWorkorderApproveNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundAlpha, @NonNull TextView estateSelectSort,
      @NonNull LinearLayout prSelectLayout, @NonNull TextView prSelectProject,
      @NonNull IRecyclerView rvApprove) {
    this.rootView = rootView;
    this.backgroundAlpha = backgroundAlpha;
    this.estateSelectSort = estateSelectSort;
    this.prSelectLayout = prSelectLayout;
    this.prSelectProject = prSelectProject;
    this.rvApprove = rvApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderApproveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderApproveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and then added by hand, so bind receives the
    // layout root and not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_workorder_approve_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderApproveNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookup order follows the field order; if both background_alpha and rvApprove are absent,
    // the error names background_alpha, because the break happens at the first null.
    missingId: {
      id = R.id.background_alpha;
      // A view that has this id but is not an ImageView fails the assignment with
      // ClassCastException rather than being reported as missing.
      ImageView backgroundAlpha = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAlpha == null) {
        break missingId;
      }

      id = R.id.estate_select_sort;
      TextView estateSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (estateSelectSort == null) {
        break missingId;
      }

      id = R.id.pr_select_layout;
      LinearLayout prSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (prSelectLayout == null) {
        break missingId;
      }

      id = R.id.pr_select_project;
      TextView prSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (prSelectProject == null) {
        break missingId;
      }

      id = R.id.rvApprove;
      IRecyclerView rvApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvApprove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new ActivityWorkorderApproveNewBinding((LinearLayout) rootView, backgroundAlpha,
          estateSelectSort, prSelectLayout, prSelectProject, rvApprove);
    }
    // id still holds the lookup that returned null, and getResourceName expands it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
