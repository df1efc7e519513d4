/*
 * Binds the evaluate_tag_item layout, whose root is itself a TextView. bind therefore looks
 * nothing up: it casts the root and stores it both as rootView and as tvTestContent. inflate
 * builds the layout and routes it through bind.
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

public final class EvaluateTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as the root, so text set through tvTestContent shows in the view
   * returned by getRoot.
   */
  @NonNull
  public final TextView tvTestContent;

  private EvaluateTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTestContent) {
    this.rootView = rootView;
    this.tvTestContent = tvTestContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives layout params for parent and returns the
    // TextView root for bind.
    View root = inflater.inflate(R.layout.evaluate_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateTagItemBinding bind(@NonNull View rootView) {
    // No lookup would otherwise touch the root before the cast, so this check is what reports a
    // null root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvTestContent = (TextView) rootView;

    return new EvaluateTagItemBinding((TextView) rootView, tvTestContent);
  }
}
