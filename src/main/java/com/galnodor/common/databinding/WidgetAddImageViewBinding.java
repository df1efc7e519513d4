/*
 * Wraps the widget_add_image_view layout, a LinearLayout containing a count text view and a
 * RecyclerView. Both inflate overloads create the tree and pass it to bind. bind requires both ids
 * and builds the instance, or throws naming the first id it cannot find.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class WidgetAddImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addimageTvNum;

  @NonNull
  public final RecyclerView rv;

  private WidgetAddImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addimageTvNum, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addimageTvNum = addimageTvNum;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding. The caller attaches getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The addView below does the
    // attaching and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_add_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddImageViewBinding bind(@NonNull View rootView) {
    int id;
    // addimage_tv_num is looked up first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.addimage_tv_num;
      TextView addimageTvNum = ViewBindings.findChildViewById(rootView, id);
      if (addimageTvNum == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type passes both lookups and then fails
      // here with ClassCastException.
      return new WidgetAddImageViewBinding((LinearLayout) rootView, addimageTvNum, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
