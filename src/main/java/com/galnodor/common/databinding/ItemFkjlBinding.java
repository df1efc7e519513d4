/*
 * Holds typed references to the five TextViews of the item_fkjl layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. A binding comes from inflate,
 * which builds the layout and then calls bind, or from bind alone on a view inflated elsewhere.
 * bind finds each child by ID in a fixed order and throws on the first one that is absent, so
 * every public field is non-null once a binding exists.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemFkjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sm;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvXh;

  @NonNull
  public final TextView tvXm;

  @NonNull
  public final TextView zt;

  private ItemFkjlBinding(@NonNull LinearLayout rootView, @NonNull TextView sm,
      @NonNull TextView tvGw, @NonNull TextView tvXh, @NonNull TextView tvXm, @NonNull TextView zt) {
    this.rootView = rootView;
    this.sm = sm;
    this.tvGw = tvGw;
    this.tvXh = tvXh;
    this.tvXm = tvXm;
    this.zt = zt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFkjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFkjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater give the root layout params from parent
    // without adding it yet; the add, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_fkjl, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFkjlBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the missing view; for
    // example, if sm and tv_gw resolve but tv_xh does not, the error names R.id.tv_xh.
    missingId: {
      id = R.id.sm;
      TextView sm = ViewBindings.findChildViewById(rootView, id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.tv_gw;
      TextView tvGw = ViewBindings.findChildViewById(rootView, id);
      if (tvGw == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      TextView tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = ViewBindings.findChildViewById(rootView, id);
      if (zt == null) {
        break missingId;
      }

      return new ItemFkjlBinding((LinearLayout) rootView, sm, tvGw, tvXh, tvXm, zt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
