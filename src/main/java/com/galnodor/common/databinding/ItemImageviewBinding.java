/*
 * Binds the item_imageview layout, whose root view is itself the only bound view, an ImageView.
 * inflate builds the layout and calls bind, which does no child lookup and so has no missing-ID
 * path.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.common.R;

import java.util.Objects;

public final class ItemImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemImageview;

  private ItemImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView itemImageview) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment stays off; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException carrying the message rootView; the
    // casts below would otherwise let null through.
    Objects.requireNonNull(rootView, "rootView");

    // itemImageview and rootView end up as the same ImageView object.
    ImageView itemImageview = (ImageView) rootView;

    return new ItemImageviewBinding((ImageView) rootView, itemImageview);
  }
}
