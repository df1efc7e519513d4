/*
 * Binds the item_message_tab layout: a LinearLayout root that also serves as messageitemLinTab,
 * plus two required TextViews, messageitem_tv_lin and messageitem_tv_name. inflate builds the
 * layout and calls bind. bind casts the root, then finds the two TextViews by ID in that order and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemMessageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageitemLinTab;

  @NonNull
  public final TextView messageitemTvLin;

  @NonNull
  public final TextView messageitemTvName;

  private ItemMessageTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageitemLinTab, @NonNull TextView messageitemTvLin,
      @NonNull TextView messageitemTvName) {
    this.rootView = rootView;
    this.messageitemLinTab = messageitemLinTab;
    this.messageitemTvLin = messageitemTvLin;
    this.messageitemTvName = messageitemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation, so parent only contributes layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab container is the root itself, so no lookup applies; a root of another type throws
      // ClassCastException here.
      LinearLayout messageitemLinTab = (LinearLayout) rootView;

      id = R.id.messageitem_tv_lin;
      TextView messageitemTvLin = ViewBindings.findChildViewById(rootView, id);
      if (messageitemTvLin == null) {
        break missingId;
      }

      id = R.id.messageitem_tv_name;
      TextView messageitemTvName = ViewBindings.findChildViewById(rootView, id);
      if (messageitemTvName == null) {
        break missingId;
      }

      return new ItemMessageTabBinding((LinearLayout) rootView, messageitemLinTab, messageitemTvLin,
          messageitemTvName);
    }
    // Example: if messageitem_tv_lin is found but messageitem_tv_name is not, id is
    // R.id.messageitem_tv_name and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
