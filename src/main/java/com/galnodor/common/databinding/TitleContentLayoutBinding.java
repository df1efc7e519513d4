/*
 * Wraps the title_content_layout, a LinearLayout holding two required text views, title and
 * content, and exposes them as typed fields. Both inflate overloads create the tree and hand it to
 * bind, which looks up the two ids and fails on the first one absent.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class TitleContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private TitleContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root with no container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets layout params come from parent. The
    // conditional addView then attaches the view, so it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.title_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // content is checked before title, so when both are missing the message names content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after both
      // lookups succeed.
      return new TitleContentLayoutBinding((LinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
