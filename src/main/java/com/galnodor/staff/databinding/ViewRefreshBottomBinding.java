/*
 * Binds the view_refresh_bottom layout: a LinearLayout root, also exposed as contentLayout, that
 * contains a message TextView. inflate builds the layout and passes the root to bind. bind casts
 * the root for contentLayout, then looks up msg_tv by id, throwing with its resource name if it is
 * missing.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ViewRefreshBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView msgTv;

  private ViewRefreshBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refresh_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // contentLayout is the root itself, so it is cast rather than looked up and never triggers
      // the missing-view path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.msg_tv;
      // msg_tv is the only child lookup, so a break here always leaves id as R.id.msg_tv.
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      return new ViewRefreshBottomBinding((LinearLayout) rootView, contentLayout, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
