/*
 * Binds the userinfo_item_edit layout: two text views, telName and telValue, inside a LinearLayout
 * root that is also exposed as the field test. bind looks up the two text views in that order,
 * then takes the root for test, and builds the binding only when both lookups succeed.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class UserinfoItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView telName;

  @NonNull
  public final TextView telValue;

  @NonNull
  public final LinearLayout test;

  private UserinfoItemEditBinding(@NonNull LinearLayout rootView, @NonNull TextView telName,
      @NonNull TextView telValue, @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.telName = telName;
    this.telValue = telValue;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the root itself; the branch below attaches it, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.userinfo_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoItemEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.telName;
      TextView telName = ViewBindings.findChildViewById(rootView, id);
      if (telName == null) {
        break missingId;
      }

      id = R.id.telValue;
      TextView telValue = ViewBindings.findChildViewById(rootView, id);
      if (telValue == null) {
        break missingId;
      }

      // test is the root itself, cast rather than looked up, so it can never be missing; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout test = (LinearLayout) rootView;

      return new UserinfoItemEditBinding((LinearLayout) rootView, telName, telValue, test);
    }
    // Either of the two ids can reach this line; if both views are absent, telName is reported
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
