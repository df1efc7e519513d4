/*
 * Binds the item_string_picker layout: a LinearLayout root with one TextView, tvContent. Both
 * inflate overloads hand the new view to bind, which requires tv_content before building the
 * holder.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStringPickerBinding implements ViewBinding {
  /** 跟布局 LinearLayout */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 控件 tvContent
   * TextView类型
   */
  @NonNull
  public final TextView tvContent;

  private ItemStringPickerBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below runs only for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_string_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_content is the sole required child. If it is absent, the break below leads to the error
      // naming it.
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStringPickerBinding((LinearLayout) rootView, tvContent);
    }
    // This is reached only when tv_content is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
