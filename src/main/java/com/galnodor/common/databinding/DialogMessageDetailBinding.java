/*
 * Gives typed access to the dialog_message_detail layout: a ConstraintLayout root, a content
 * TextView and two Guidelines. Inflation and binding follow one path, inflate then bind. bind must
 * find all three children before the private constructor runs.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root and is exposed as a public field beside getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  private DialogMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView content,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives parent-based LayoutParams while still
    // returning the layout's root for bind. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The container is the root itself, taken by a cast rather than a lookup, so it can never
      // trigger the missing-view error. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      return new DialogMessageDetailBinding((ConstraintLayout) rootView, container, content,
          guideline8, guideline9);
    }
    // id still holds the id of the lookup that failed. For example, with guideline9 absent,
    // content and guideline8 succeed and the message gives guideline9's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
