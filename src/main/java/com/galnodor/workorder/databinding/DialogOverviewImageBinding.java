/*
 * Binds the dialog_overview_image layout, a LinearLayout root with a TitleBar and an
 * OverviewImageViewpager, into a holder whose two public fields are final and never null.
 * Inflation follows the same path as the other bindings here: inflate, attach by hand if asked,
 * then bind. bind checks title_bar first and vp second, throwing on the first one absent.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBar;
import com.galnodor.workorder.R;
import com.galnodor.workorder.view.OverviewImageViewpager;

public final class DialogOverviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final OverviewImageViewpager vp;

  private DialogOverviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull OverviewImageViewpager vp) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the next lines do it, and attachToParent
    // true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.dialog_overview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverviewImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      OverviewImageViewpager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root must be a LinearLayout or
      // the cast throws.
      return new DialogOverviewImageBinding((LinearLayout) rootView, titleBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
