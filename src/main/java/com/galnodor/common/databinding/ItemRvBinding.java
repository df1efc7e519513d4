/*
 * Holds typed references to the item_rv layout: a LinearLayout root, two TextViews, a FrameLayout
 * and an ImageView. Both inflate overloads pass the new view to bind, which resolves each child by
 * id in a fixed order and stops at the first one that is absent.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRvBinding implements ViewBinding {
  /** 跟布局 LinearLayout */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 控件 bootomText
   * TextView类型
   */
  @NonNull
  public final TextView bootomText;

  /**
   * 控件 line
   * FrameLayout类型
   */
  @NonNull
  public final FrameLayout line;

  /**
   * 控件 top
   * ImageView类型
   */
  @NonNull
  public final ImageView top;

  /**
   * 控件 topText
   * TextView类型
   */
  @NonNull
  public final TextView topText;

  private ItemRvBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView bootomText,
      @NonNull FrameLayout line,
      @NonNull ImageView top,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bootomText = bootomText;
    this.line = line;
    this.top = top;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block to the shared error path. id is reassigned
    // before each lookup, so after a break it names the view that failed. For example, if
    // bootom_text is found but line is not, id is R.id.line and the message reports that resource
    // name.
    missingId: {
      id = R.id.bootom_text;
      TextView bootomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bootomText == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // four children were found.
      return new ItemRvBinding((LinearLayout) rootView, bootomText, line, top, topText);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
