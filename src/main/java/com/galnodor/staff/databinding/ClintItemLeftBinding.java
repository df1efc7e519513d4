/*
 * Binds the clint_item_left layout, a LinearLayout root with one required TextView. bind checks
 * for that view before building the object, so textMenu is never null.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ClintItemLeftBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMenu;

  private ClintItemLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView textMenu) {
    this.rootView = rootView;
    this.textMenu = textMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClintItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClintItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout parameters. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clint_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClintItemLeftBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.text_menu;
      TextView textMenu = b_2.a(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // The root is cast only after text_menu is found, so a root of another type throws
      // ClassCastException only when that child exists.
      return new ClintItemLeftBinding((LinearLayout) rootView, textMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
