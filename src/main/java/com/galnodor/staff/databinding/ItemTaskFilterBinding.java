/*
 * Binds the item_task_filter layout, whose root is itself a TextView, so optionTv and getRoot
 * return the same view object and no child search is done.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;

public final class ItemTaskFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionTv;

  private ItemTaskFilterBinding(@NonNull TextView rootView, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFilterBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so a null root is rejected here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for each field, so a root that is not a TextView throws
    // ClassCastException here.
    TextView optionTv = (TextView) rootView;

    return new ItemTaskFilterBinding((TextView) rootView, optionTv);
  }
}
