/*
 * Gives typed access to the views of the client_item_meal layout: hour, name, number and year text
 * views, an image, and an inner LinearLayout. Instances come only from bind, which the two inflate
 * overloads call after inflating the layout. bind looks up the six required ids under the root in
 * a fixed order and throws a NullPointerException naming the first absent one. All fields are
 * final, so one binding refers to one view tree for its whole life.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a LinearLayout, so getRoot returns that type without a cast.
 */
public final class ClientItemMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mealHour;

  @NonNull
  public final ImageView mealIv;

  @NonNull
  public final LinearLayout mealLl;

  @NonNull
  public final TextView mealNme;

  @NonNull
  public final TextView mealNum;

  @NonNull
  public final TextView mealYear;

  /**
   * Private, so every instance is built by bind with six views it has already confirmed are
   * non-null.
   */
  private ClientItemMealBinding(@NonNull LinearLayout rootView, @NonNull TextView mealHour,
      @NonNull ImageView mealIv, @NonNull LinearLayout mealLl, @NonNull TextView mealNme,
      @NonNull TextView mealNum, @NonNull TextView mealYear) {
    this.rootView = rootView;
    this.mealHour = mealHour;
    this.mealIv = mealIv;
    this.mealLl = mealLl;
    this.mealNme = mealNme;
    this.mealNum = mealNum;
    this.mealYear = mealYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root therefore keeps no container layout params.
   */
  @NonNull
  public static ClientItemMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent cannot be null, because it is used to add the root.
   */
  @NonNull
  public static ClientItemMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the item root and not parent. Attaching is then
    // a separate, explicit step.
    View root = inflater.inflate(R.layout.client_item_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each id into id just before its lookup, so after a break id holds the first missing
   * one. For example, with mealHour and mealIv present but mealLl absent, the exception names
   * mealLl and mealNme onward are never checked.
   */
  @NonNull
  public static ClientItemMealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.IdResources.mealHour;
      TextView mealHour = ViewBindings.findChildViewById(rootView, id);
      if (mealHour == null) {
        break missingId;
      }

      id = R.IdResources.mealIv;
      ImageView mealIv = ViewBindings.findChildViewById(rootView, id);
      if (mealIv == null) {
        break missingId;
      }

      id = R.IdResources.mealLl;
      LinearLayout mealLl = ViewBindings.findChildViewById(rootView, id);
      if (mealLl == null) {
        break missingId;
      }

      id = R.IdResources.mealNme;
      TextView mealNme = ViewBindings.findChildViewById(rootView, id);
      if (mealNme == null) {
        break missingId;
      }

      id = R.IdResources.mealNum;
      TextView mealNum = ViewBindings.findChildViewById(rootView, id);
      if (mealNum == null) {
        break missingId;
      }

      id = R.IdResources.mealYear;
      TextView mealYear = ViewBindings.findChildViewById(rootView, id);
      if (mealYear == null) {
        break missingId;
      }

      // If all six children exist but the root is not a LinearLayout, this cast throws
      // ClassCastException.
      return new ClientItemMealBinding((LinearLayout) rootView, mealHour, mealIv, mealLl, mealNme,
          mealNum, mealYear);
    }
    // The id is converted to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
