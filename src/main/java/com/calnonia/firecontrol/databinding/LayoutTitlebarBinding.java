/*
 * Wraps the title bar layout in a binding whose fields point at its views: a LinearLayout root
 * with a back ImageView, a menu TextView and a title TextView. inflate builds
 * R.layout.layout_titlebar detached, adds it to the parent only on request, and hands the root to
 * bind. bind resolves the three children by ID and throws NullPointerException naming the first
 * one not found.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final TextView tvBarMenu;

  @NonNull
  public final TextView tvBarTitle;

  private LayoutTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarBack,
      @NonNull TextView tvBarMenu, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.tvBarMenu = tvBarMenu;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the parent.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_bar_back, tv_bar_menu, tv_bar_title; if both the menu and title were absent,
    // only tv_bar_menu would be named.
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_menu;
      TextView tvBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvBarMenu == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new LayoutTitlebarBinding((LinearLayout) rootView, ivBarBack, tvBarMenu, tvBarTitle);
    }
    // id still holds the last ID tried when the break happened, which is the one whose view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
