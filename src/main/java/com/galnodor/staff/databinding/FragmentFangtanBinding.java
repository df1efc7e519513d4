/*
 * Binds the fragment_fangtan layout. Its ConstraintLayout root holds a nested ConstraintLayout,
 * two Guidelines and a RecyclerView. inflate builds the layout and passes its root to bind. bind
 * looks up detailcontent, guideline2, guideline3 and rv_dynamic in that order. It constructs the
 * binding only when all four are found, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class FragmentFangtanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is found under the root by id, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout detailcontent;

  /**
   * Guidelines are views too, so they are found by id like the others, and a missing one fails
   * bind in the same way.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvDynamic;

  /**
   * The constructor is private, so instances come only from bind once all four lookups have
   * succeeded.
   */
  private FragmentFangtanBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFangtanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFangtanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for parent but returns the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_fangtan, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFangtanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each check breaks as soon as its view is missing, leaving id on that view. For example, if
    // guideline2 is absent, the lookups for guideline3 and rv_dynamic never run and the error
    // names guideline2.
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

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentFangtanBinding((ConstraintLayout) rootView, detailcontent, guideline2,
          guideline3, rvDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
