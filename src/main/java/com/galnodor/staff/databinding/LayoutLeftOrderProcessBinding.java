/*
 * Provides typed access to the three views of layout_left_order_process, all held as plain View
 * references: a lower line, a middle circle and an upper line inside a RelativeLayout root.
 * Inflation runs through the two inflate overloads into bind, or a caller binds an already
 * inflated root directly. bind looks the children up in a fixed order and throws on the first one
 * not found, so a returned binding has all three set.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

/**
 * @描述 订单进度左边部分
 */
public final class LayoutLeftOrderProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View lowerLine;

  @NonNull
  public final View midCircular;

  @NonNull
  public final View upperLine;

  private LayoutLeftOrderProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull View lowerLine, @NonNull View midCircular, @NonNull View upperLine) {
    this.rootView = rootView;
    this.lowerLine = lowerLine;
    this.midCircular = midCircular;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout parameters but with attachToRoot false, so the returned
    // view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.layout_left_order_process, parent, false);
    if (attachToParent) {
      // addView throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftOrderProcessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.lowerLine;
      View lowerLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerLine == null) {
        break missingId;
      }

      id = R.id.midCircular;
      View midCircular = ViewBindings.findChildViewById(rootView, id);
      if (midCircular == null) {
        break missingId;
      }

      id = R.id.upperLine;
      View upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all three lookups succeed. A root of another
      // type then fails with ClassCastException.
      return new LayoutLeftOrderProcessBinding((RelativeLayout) rootView, lowerLine, midCircular,
          upperLine);
    }
    // For example, if lowerLine and midCircular are found but upperLine is not, id still equals
    // R.id.upperLine and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
