/*
 * Wraps activity_message, whose LinearLayout root carries a TextView, an ImageView, a
 * RecyclerView, a THRefreshLayout and a RelativeLayout. bind looks up five children by id in order
 * and throws an exception naming the first one missing. The coordinatorLayout field is not looked
 * up; it is the root view itself, so getRoot and coordinatorLayout return the same object.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearmessageTv;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final THRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView clearmessageTv,
      @NonNull LinearLayout coordinatorLayout, @NonNull ImageView imgBack,
      @NonNull RecyclerView listView, @NonNull THRefreshLayout refreshLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.clearmessageTv = clearmessageTv;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = imgBack;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so that the returned root is the layout root, and attaching is then
    // done by hand. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearmessage_tv;
      TextView clearmessageTv = ViewBindings.findChildViewById(rootView, id);
      if (clearmessageTv == null) {
        break missingId;
      }

      // coordinatorLayout is the root view itself, cast rather than searched for. id is not
      // updated here because this step never takes the missing-view path, though the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // For example, if imgBack and listView exist but refresh_layout does not, the block exits
      // here with id equal to R.id.refresh_layout, and titleLayout is never looked up.
      id = R.id.refresh_layout;
      THRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, clearmessageTv, coordinatorLayout,
          imgBack, listView, refreshLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
