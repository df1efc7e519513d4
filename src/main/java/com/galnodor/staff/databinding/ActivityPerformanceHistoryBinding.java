/*
 * Wraps the activity_performance_history layout, whose root FrameLayout is also its only bound
 * view, fl. bind does no child lookup; it only checks the given root for null and casts it.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class ActivityPerformanceHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private ActivityPerformanceHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_performance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceHistoryBinding bind(@NonNull View rootView) {
    // No lookup runs here that could fail first, so this explicit check is what turns a null root
    // into an exception; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fl is the root itself, so both fields refer to the same object; a root of another type
    // throws ClassCastException here.
    FrameLayout fl = (FrameLayout) rootView;

    return new ActivityPerformanceHistoryBinding((FrameLayout) rootView, fl);
  }
}
