/*
 * Binds a small layout, a LinearLayout root with an icon ImageView and a title TextView, to typed
 * fields. The root is exposed twice: as the private rootView behind getRoot and as the public root
 * field. Both refer to the same object, so either can be used to show or hide the whole layout.
 */
package com.galnodor.workorder.databinding;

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

import com.galnodor.workorder.R;

/**
 * 待办短列表的空布局
 */
public final class FragmentTodolistShortEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private FragmentTodolistShortEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodolistShortEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodolistShortEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs because it
    // casts that view to LinearLayout; attaching to parent happens below.
    View root = inflater.inflate(R.layout.fragment_todolist_short_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodolistShortEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the passed view itself, so it can never be
      // reported as missing. A root of another type throws ClassCastException here, however,
      // before tvTitle is even checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTodolistShortEmptyBinding((LinearLayout) rootView, ivIcon, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
