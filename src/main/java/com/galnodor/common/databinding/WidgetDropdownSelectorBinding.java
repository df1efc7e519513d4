/*
 * Binds the dropdown-selector layout, whose root is a LinearLayout, and keeps direct references to
 * its indicator image and selection text so callers do not have to look them up again. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order. The llOuter slot
 * holds the root itself, not a separate child. If either child is missing, bind throws instead of
 * returning a partly filled binding.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class WidgetDropdownSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * This is the same object that getRoot returns, because bind puts the cast root view in this
   * slot and does not look up a child.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvSelect;

  private WidgetDropdownSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull LinearLayout llOuter, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llOuter = llOuter;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached to it, so the parent can still supply
    // layout params. Attaching happens in the next step, which means attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.widget_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownSelectorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // No lookup happens here, so this step never reaches the missing-ID path. If the root is not
      // a LinearLayout, the cast throws ClassCastException instead.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new WidgetDropdownSelectorBinding((LinearLayout) rootView, ivIndicator, llOuter,
          tvSelect);
    }
    // For example, if iv_indicator is found but tv_select is not, id still equals R.id.tv_select,
    // and getResourceName turns it into the package:id/tv_select form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
