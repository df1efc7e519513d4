/*
 * Gives typed fields for the plan_alllist_selector layout: an indicator image, a select text, and
 * the LinearLayout root, which is exposed both by getRoot and as layoutTop. bind looks up the
 * image and the text by id, and takes layoutTop from the root by a cast instead of a lookup. It
 * throws with the resource name of the first missing child. Both inflate overloads end in bind.
 */
package com.galnodor.staff.databinding;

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

import com.galnodor.staff.R;

/**
 * @描述 标签选择div
 */
public final class PlanAlllistSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtSelect;

  private PlanAlllistSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIndicator, @NonNull LinearLayout layoutTop, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.layoutTop = layoutTop;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanAlllistSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanAlllistSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.plan_alllist_selector, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanAlllistSelectorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.imgIndicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      // layoutTop is the root view itself, so it is taken by cast. A root that is not a
      // LinearLayout fails here with ClassCastException, after imgIndicator is found but before
      // txtSelect is looked up.
      LinearLayout layoutTop = (LinearLayout) rootView;

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      return new PlanAlllistSelectorBinding((LinearLayout) rootView, imgIndicator, layoutTop, txtSelect);
    }
    // id keeps R.id.imgIndicator or R.id.txtSelect, whichever lookup failed, because the cast step
    // does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
