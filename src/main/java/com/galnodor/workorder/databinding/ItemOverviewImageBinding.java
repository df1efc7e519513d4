/*
 * Maps the item_overview_image layout, whose root is a single PhotoView, so the binding needs no
 * child lookups and cannot fail on a missing id. inflate builds the view and bind wraps it.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOverviewImageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView; both come from casts of the one root in bind.
   */
  @NonNull
  public final PhotoView iv;

  private ItemOverviewImageBinding(@NonNull PhotoView rootView, @NonNull PhotoView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is set; a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.item_overview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewImageBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, and with no id lookups nothing else would stop a null root;
    // without this check, bind would return a binding whose @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView iv = (PhotoView) rootView;

    return new ItemOverviewImageBinding((PhotoView) rootView, iv);
  }
}
