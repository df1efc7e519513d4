/*
 * Binds the clint_item_inner layout, whose root LinearLayout is itself exposed as innerLl
 * alongside a TextView and an ImageView. bind needs only two lookups because the container is the
 * root, and it builds the object once both are found.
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

import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ClintItemInnerBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLl;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView urlIv;

  private ClintItemInnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLl,
      @NonNull TextView textTitle, @NonNull ImageView urlIv) {
    this.rootView = rootView;
    this.innerLl = innerLl;
    this.textTitle = textTitle;
    this.urlIv = urlIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClintItemInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClintItemInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clint_item_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClintItemInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported. innerLl and rootView end up
      // as the same object.
      LinearLayout innerLl = (LinearLayout) rootView;

      // This is the first assignment to id, so id is set before any break can reach the code after
      // the block.
      id = R.id.text_title;
      TextView textTitle = b_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.urlIv;
      ImageView urlIv = b_2.a(rootView, id);
      if (urlIv == null) {
        break missingId;
      }

      return new ClintItemInnerBinding((LinearLayout) rootView, innerLl, textTitle, urlIv);
    }
    // Only text_title or urlIv can be named here, since the container itself needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
