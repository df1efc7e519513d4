/*
 * Binds the layout_error layout: a LinearLayout root, also exposed as llError, holding a TextView
 * and an ImageView. Both inflate overloads pass the new view to bind, which requires error_text
 * and then loading_errorimg, and throws naming the first that is absent.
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

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutErrorBinding implements ViewBinding {
  /** 跟布局 LinearLayout */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 控件 errorText
   * TextView类型
   */
  @NonNull
  public final TextView errorText;

  /**
   * 控件 llError
   * LinearLayout类型
   */
  @NonNull
  public final LinearLayout llError;

  /**
   * 控件 loadingErrorimg
   * ImageView类型
   */
  @NonNull
  public final ImageView loadingErrorimg;

  private LayoutErrorBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView errorText,
      @NonNull LinearLayout llError,
      @NonNull ImageView loadingErrorimg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.loadingErrorimg = loadingErrorimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // error_text is checked before the root is cast. If it is missing, the error names
      // error_text even when the root has the wrong type.
      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // llError is the root cast to LinearLayout, so it and getRoot() return the same object.
      LinearLayout llError = (LinearLayout) rootView;

      // This is reached only if error_text was found. A break here leaves id as
      // R.id.loading_errorimg for the message.
      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorimg == null) {
        break missingId;
      }

      // The root cast repeats the llError cast, and it runs only after both children exist.
      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llError, loadingErrorimg);
    }
    // This is shared by both lookups. getResourceName reports whichever id was set last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
