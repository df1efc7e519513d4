/*
 * Binds four child views found under a caller-supplied container for
 * layout_irecyclerview_refresh_header_view: an arrow image, a success image, a progress bar and a
 * refresh text. There is no standalone inflate overload. The layout is always inflated straight
 * into parent, and parent itself becomes the binding's root, so getRoot returns the container
 * rather than a view created here. bind accepts any View as root without a cast, and it throws,
 * naming the id, when one of the four children is missing.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class LayoutIrecyclerviewRefreshHeaderViewBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whatever container the caller passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvRefresh;

  private LayoutIrecyclerviewRefreshHeaderViewBinding(@NonNull View rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSuccess,
      @NonNull ProgressBar progressbar, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSuccess = ivSuccess;
    this.progressbar = progressbar;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewRefreshHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, so a null parent fails here with a message naming
    // it before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why the children are
    // then looked up under parent.
    inflater.inflate(R.layout.layout_irecyclerview_refresh_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIrecyclerviewRefreshHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Lookups run in the order arrow, success image, progress bar, text. The first one that is
      // absent decides which id is reported below.
      return new LayoutIrecyclerviewRefreshHeaderViewBinding(rootView, ivArrow, ivSuccess,
          progressbar, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
