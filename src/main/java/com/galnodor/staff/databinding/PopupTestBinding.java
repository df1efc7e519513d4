/*
 * Binds the popup_test layout, a LinearLayout root holding an ImageView with id dh and a TextView
 * with id text. The inflate overloads inflate the layout and call bind. bind looks up the two
 * children in order and throws with the resource name of the first one absent, so a returned
 * binding has both fields set.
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

public final class PopupTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dh;

  @NonNull
  public final TextView text;

  private PopupTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView dh,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.dh = dh;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.popup_test, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.dh;
      ImageView dh = ViewBindings.findChildViewById(rootView, id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupTestBinding((LinearLayout) rootView, dh, text);
    }
    // If dh is missing, text is never looked up and R.id.dh is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
