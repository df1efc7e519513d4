/*
 * Binds the item_message layout: a RelativeLayout root with five required TextViews and a
 * LinearLayout with ID ll_wrapper. inflate builds the layout and passes it to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves the six children by ID in a fixed order,
 * storing each ID before its lookup, and throws a NullPointerException naming the first one it
 * cannot find. llWrapper here is a child found by ID, not the root.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView messageitemTvBotlin;

  @NonNull
  public final TextView redAlert;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView desTv,
      @NonNull LinearLayout llWrapper, @NonNull TextView messageitemTvBotlin,
      @NonNull TextView redAlert, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.llWrapper = llWrapper;
    this.messageitemTvBotlin = messageitemTvBotlin;
    this.redAlert = redAlert;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; addView attaches the root when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // keeps the ID that failed; reaching the return means all six views were found.
    missingId: {
      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      // Typed as LinearLayout, so a view with ID ll_wrapper of another class fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout llWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.messageitem_tv_botlin;
      TextView messageitemTvBotlin = ViewBindings.findChildViewById(rootView, id);
      if (messageitemTvBotlin == null) {
        break missingId;
      }

      id = R.id.redAlert;
      TextView redAlert = ViewBindings.findChildViewById(rootView, id);
      if (redAlert == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMessageBinding((RelativeLayout) rootView, desTv, llWrapper, messageitemTvBotlin,
          redAlert, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
