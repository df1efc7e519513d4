/*
 * Binds the item_customer_document layout, a ConstraintLayout root holding two image views and
 * three text views, to typed fields. Both inflate overloads inflate the layout and then call bind,
 * and bind also accepts a root inflated elsewhere. bind looks up the five children by id in a
 * fixed order and throws naming the first one missing. constraintLayoutItem3 is not looked up; it
 * is the root itself, so it and getRoot return the same object.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemCustomerDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItem3;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView28;

  private ItemCustomerDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItem3, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull TextView textView14, @NonNull TextView textView17,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.constraintLayoutItem3 = constraintLayoutItem3;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does that only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_customer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked. id is still unassigned here, but nothing
      // can break out of the block before its first assignment.
      ConstraintLayout constraintLayoutItem3 = (ConstraintLayout) rootView;

      // The lookups run in field order, imageView20 first and textView28 last. If imageView21 and
      // textView17 were both missing, the message would name imageView21.
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Both image views and all three text views share types in pairs and triples, so swapping
      // arguments of the same type would still compile; their order must follow the constructor's.
      return new ItemCustomerDocumentBinding((ConstraintLayout) rootView,
          constraintLayoutItem3, imageView20, imageView21, textView14, textView17, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
