/*
 * Binds the layout_fotter_loadmore layout into a caller-supplied parent. Its children, a
 * ProgressBar and a TextView, are found under that parent, and the parent itself becomes the
 * binding's root. Since the layout always needs a parent, there is no overload without one and no
 * attach flag.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  /** 跟布局 View */
  @NonNull
  private final View rootView;

  /**
   * 控件 loadingView
   * ProgressBar类型
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * 控件 tvMessage
   * TextView类型
   */
  @NonNull
  public final TextView tvMessage;

  private LayoutFotterLoadmoreBinding(
      @NonNull View rootView,
      @NonNull ProgressBar loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the check makes a null parent fail at once with a
    // named NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent, because the
    // root is non-null. The returned view is not kept.
    inflater.inflate(R.layout.layout_fotter_loadmore, parent);
    // bind receives parent rather than the inflated view. The child lookups search under parent,
    // and getRoot() returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading_view is checked before tv_message. If it is missing, the error names it regardless
      // of tv_message.
      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any view type containing both children can
      // be bound.
      return new LayoutFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
