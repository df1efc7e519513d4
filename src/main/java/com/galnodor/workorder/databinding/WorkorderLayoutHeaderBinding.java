/*
 * Wraps the workorder_layout_header layout, whose root is a RelativeLayout with three TextViews,
 * and exposes them as typed fields. The inflate overloads build the tree and hand it to bind. bind
 * resolves every child by id and builds the binding only when all are present, or throws naming
 * the one that is missing. bind can also be called directly on a view tree that already exists.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class WorkorderLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTag;

  private WorkorderLayoutHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView txtBack, @NonNull TextView txtHeader,
      @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtBack = txtBack;
    this.txtHeader = txtHeader;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params; when
    // attachToParent is true, addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.workorder_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderLayoutHeaderBinding bind(@NonNull View rootView) {
    // layoutHeader is the root itself, not a child, so layoutHeader and getRoot() refer to one
    // object.
    RelativeLayout layoutHeader = (RelativeLayout) rootView;

    int id;
    // Lookups run in the order txtBack, txtHeader, txtTag, and id is set before each one. If both
    // txtBack and txtTag are absent, the break happens at txtBack and only its id is reported.
    missingId: {
      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      return new WorkorderLayoutHeaderBinding((RelativeLayout) rootView, layoutHeader, txtBack,
          txtHeader, txtTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
