/*
 * Binds the empty_mytasklist_content layout to its single TextView, txtEmptyContent. inflate
 * builds the layout and hands the root to bind. bind finds txtEmptyContent by id and wraps it,
 * together with the root cast to LinearLayout. If the TextView is missing, bind throws a
 * NullPointerException naming its resource.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class EmptyMytasklistContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmptyContent;

  private EmptyMytasklistContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEmptyContent) {
    this.rootView = rootView;
    this.txtEmptyContent = txtEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMytasklistContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMytasklistContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for parent and returns the
    // layout's own root, which is what bind inspects.
    View root = inflater.inflate(R.layout.empty_mytasklist_content, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMytasklistContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The only lookup is txtEmptyContent, so a break always leaves id on that view and the message
    // names it.
    missingId: {
      id = R.id.txtEmptyContent;
      TextView txtEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; otherwise a ClassCastException is
      // thrown.
      return new EmptyMytasklistContentBinding((LinearLayout) rootView, txtEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
