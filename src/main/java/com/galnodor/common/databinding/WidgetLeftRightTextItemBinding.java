/*
 * Binds a list row with a left icon, left text, right text and right arrow under a LinearLayout
 * root. The root doubles as llWrapper. Both inflate overloads inflate the layout and call bind.
 * bind looks up four children by id in a fixed order, takes the wrapper from the root itself, and
 * throws a NullPointerException naming the first missing id.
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

public final class WidgetLeftRightTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * This holds the same object as rootView, because bind casts the root into this slot and does
   * not look up a child.
   */
  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private WidgetLeftRightTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llWrapper, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.llWrapper = llWrapper;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeftRightTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLeftRightTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since the attach argument here is false. addView
    // attaches afterwards, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.widget_left_right_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLeftRightTextItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The two images are resolved before the wrapper and the texts. If a layout lacks both
    // iv_left_icon and tv_right, the error reports iv_left_icon.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // This step sits between lookups but never updates id and cannot break. A root that is not a
      // LinearLayout throws ClassCastException here, before tv_left is searched.
      LinearLayout llWrapper = (LinearLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new WidgetLeftRightTextItemBinding((LinearLayout) rootView, ivLeftIcon, ivRightArrow,
          llWrapper, tvLeft, tvRight);
    }
    // For example, if both images and tv_left are found but tv_right is not, id is R.id.tv_right,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
