/*
 * Binds the fragment_activity_new layout, whose root is itself a RecyclerView. bind does no
 * lookup: it casts the root and stores it both as rootView and as rvActivity. inflate builds the
 * layout and hands it to bind.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class FragmentActivityNewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as the root, so an adapter set on rvActivity applies to the view
   * getRoot returns.
   */
  @NonNull
  public final RecyclerView rvActivity;

  private FragmentActivityNewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvActivity) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the RecyclerView layout params for parent and returns
    // it for bind.
    View root = inflater.inflate(R.layout.fragment_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityNewBinding bind(@NonNull View rootView) {
    // No lookup would otherwise touch the root before the cast, so this check is what names a null
    // root in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvActivity = (RecyclerView) rootView;

    return new FragmentActivityNewBinding((RecyclerView) rootView, rvActivity);
  }
}
