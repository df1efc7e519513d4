/*
 * Binds workorder_alllist_selector: an indicator image and a selection text inside a LinearLayout
 * root that is also exposed as layoutTop. bind looks up the image first, then takes the root for
 * layoutTop, then looks up the text. A missing child produces a NullPointerException naming
 * whichever id failed.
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

import com.galnodor.workorder.R;

public final class WorkorderAlllistSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtSelect;

  private WorkorderAlllistSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIndicator, @NonNull LinearLayout layoutTop,
      @NonNull TextView txtSelect) {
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
  public static WorkorderAlllistSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderAlllistSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the root itself; attachToParent as true then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.workorder_alllist_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderAlllistSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgIndicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      // layoutTop is the root cast, not a lookup, so it sits between the two lookups without
      // affecting id; it and getRoot return the same LinearLayout.
      LinearLayout layoutTop = (LinearLayout) rootView;

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      return new WorkorderAlllistSelectorBinding((LinearLayout) rootView, imgIndicator, layoutTop,
          txtSelect);
    }
    // If both children are missing, imgIndicator is reported, since its lookup runs first and
    // breaks out before txtSelect is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
