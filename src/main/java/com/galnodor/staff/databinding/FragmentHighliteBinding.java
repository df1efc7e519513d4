/*
 * Wraps the fragment_highlite layout around its RelativeLayout root with no child lookups. bind
 * checks only for null and casts the root. inflate builds the layout and routes it through bind,
 * and getRoot returns it typed as RelativeLayout.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class FragmentHighliteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentHighliteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params for parent and returns the
    // layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_highlite, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighliteBinding bind(@NonNull View rootView) {
    // No lookup runs before the cast, so this check is what reports a null root with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FragmentHighliteBinding((RelativeLayout) rootView);
  }
}
