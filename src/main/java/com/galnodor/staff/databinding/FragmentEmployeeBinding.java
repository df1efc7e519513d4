/*
 * Wraps the fragment_employee layout around its LinearLayout root with no child lookups. bind
 * checks only for null and casts the root. inflate builds the layout and passes it to bind.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class FragmentEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEmployeeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params for parent and returns the
    // layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeBinding bind(@NonNull View rootView) {
    // With no lookups, this check is what turns a null root into a NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentEmployeeBinding((LinearLayout) rootView);
  }
}
