/*
 * Wraps the fragment_baoshi layout, whose ConstraintLayout root holds a nested ConstraintLayout,
 * two Guideline views and a RecyclerView. bind looks the four up in field order and returns only
 * when all are found. The first one missing stops the search and is reported by name.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaoshiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested container is separate from the root even though both are ConstraintLayout, so
   * getRoot and this field refer to different views.
   */
  @NonNull
  public final ConstraintLayout detailcontent;

  /**
   * Guidelines are held as fields like any other child with an ID, so removing either ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvDynamic;

  private FragmentBaoshiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailcontent, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull RecyclerView rvDynamic) {
    this.rootView = rootView;
    this.detailcontent = detailcontent;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.rvDynamic = rvDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaoshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaoshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the returned root is the inflated
    // ConstraintLayout, not parent.
    View root = inflater.inflate(R.layout.fragment_baoshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaoshiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.detailcontent;
      ConstraintLayout detailcontent = ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The layout ID is rv_dynamic while the field is rvDynamic; renaming the ID in the layout
      // means changing this reference too.
      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      return new FragmentBaoshiBinding((ConstraintLayout) rootView, detailcontent, guideline2,
          guideline3, rvDynamic);
    }
    // Example: if guideline2 is absent, id still holds R.id.guideline2, so the message ends with
    // that ID's resource name and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
