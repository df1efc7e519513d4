/*
 * Binds a list item layout, a ConstraintLayout root holding an icon ImageView inside a
 * FrameLayout, a title TextView and a RedPointTextView count, to typed fields. A caller can pass a
 * non-null parent with attachToParent false. In that case the item gets LayoutParams generated
 * from that parent without being added to it, which leaves the container to attach it later. bind
 * checks the four children in order and throws on the first absent one.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.redpoint.RedPointTextView;
import com.galnodor.workorder.R;

/**
 * 待办短列表的item布局
 */
public final class FragmentTodolistShortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RedPointTextView unreadCount;

  private FragmentTodolistShortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconLayout, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull RedPointTextView unreadCount) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodolistShortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodolistShortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_todolist_short_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodolistShortItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The snake_case ids icon_layout and unread_count feed the camelCase fields iconLayout and
      // unreadCount. icon_layout is checked first, so it is the one named when several views are
      // absent.
      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unread_count;
      // RedPointTextView is matched by id only; a view of another type under unread_count fails
      // with ClassCastException on this assignment.
      RedPointTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children resolve, so a root of the
      // wrong type is caught after the lookups rather than before them.
      return new FragmentTodolistShortItemBinding((ConstraintLayout) rootView, iconLayout, ivIcon,
          tvTitle, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
