/*
 * Binds the composite footer layout that holds the error, loading and end-of-list views, each
 * wrapped in its own single-view binding. The layout is inflated straight into a required parent,
 * and that parent becomes the binding's root. bind finds the three children by ID in a fixed
 * order, error then loading then end, and throws on the first one absent, naming it by resource
 * name.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIrecyclerviewLoadMoreFooterViewBinding implements ViewBinding {
  private final View rootView;

  public final LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView;

  public final LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView;

  public final LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding theEndView;

  private LayoutIrecyclerviewLoadMoreFooterViewBinding(View rootView,
      LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView,
      LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView,
      LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding theEndView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.theEndView = theEndView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutIrecyclerviewLoadMoreFooterViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated content to it. That is why
    // parent, not a separately returned view, is what gets bound.
    inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_view, parent);
    return bind(parent);
  }

  public static LayoutIrecyclerviewLoadMoreFooterViewBinding bind(View rootView) {
    int id;
    // Any break leaves this block with id still holding the ID just looked up, which the code
    // after the block turns into the error message. For example, if errorView is found but
    // loadingView is absent, the message names loadingView and theEndView is never searched.
    missingId: {
      id = R.id.errorView;
      LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView;
      View errorView_ = ViewBindings.findChildViewById(rootView, id);
      if (errorView_ == null) {
        break missingId;
      }
      // Each sub-binding casts the found view. The view under errorView must be a TextView,
      // loadingView a ProgressBar, and theEndView a TextView, or a ClassCastException escapes.
      errorView = LayoutIrecyclerviewLoadMoreFooterErrorViewBinding.bind(errorView_);

      id = R.id.loadingView;
      LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView;
      View loadingView_ = ViewBindings.findChildViewById(rootView, id);
      if (loadingView_ == null) {
        break missingId;
      }
      loadingView = LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding.bind(loadingView_);

      id = R.id.theEndView;
      LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding theEndView;
      View theEndView_ = ViewBindings.findChildViewById(rootView, id);
      if (theEndView_ == null) {
        break missingId;
      }
      theEndView = LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding.bind(theEndView_);

      return new LayoutIrecyclerviewLoadMoreFooterViewBinding(rootView, errorView, loadingView,
              theEndView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
