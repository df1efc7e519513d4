/*
 * Wraps the item_payment_grid layout, whose root is a RelativeLayout. It exposes three TextViews:
 * content_left, content_right and title. Both inflate overloads hand the new root to bind. bind
 * checks content_left, then content_right, then title, and throws on the first id it cannot find.
 * A returned binding always has all three fields filled.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ItemPaymentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentLeft;

  @NonNull
  public final TextView contentRight;

  @NonNull
  public final TextView title;

  private ItemPaymentGridBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentLeft, @NonNull TextView contentRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root. A non-null parent only lends
    // layout params unless attachToParent asks for addView, which then needs that parent.
    View root = inflater.inflate(R.layout.item_payment_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported by resource name.
    int id;
    // If content_right is absent, content_left is found first. The break then leaves id at
    // content_right, and the exception names that resource while title stays unchecked.
    missingId: {
      id = R.id.content_left;
      TextView contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.content_right;
      TextView contentRight = ViewBindings.findChildViewById(rootView, id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException, and only
      // once all three children are found.
      return new ItemPaymentGridBinding((RelativeLayout) rootView, contentLeft, contentRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
