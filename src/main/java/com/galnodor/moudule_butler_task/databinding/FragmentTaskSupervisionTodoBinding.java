/*
 * Binds the fragment_task_supervision_todo layout, whose root is a NestedScrollView, to its single
 * CommentsWithImgView. The inflate overloads inflate the layout and pass the result to bind. bind
 * throws an exception naming cwiv if that view is not found under the root.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;

public final class FragmentTaskSupervisionTodoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommentsWithImgView cwiv;

  private FragmentTaskSupervisionTodoBinding(@NonNull NestedScrollView rootView,
      @NonNull CommentsWithImgView cwiv) {
    this.rootView = rootView;
    this.cwiv = cwiv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, the class bind casts the root to.
    return rootView;
  }

  @NonNull
  public static FragmentTaskSupervisionTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSupervisionTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_supervision_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSupervisionTodoBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so the error below can name the missing view.
    int id;
    // With a single lookup, a break here always reports cwiv.
    missingId: {
      id = R.id.cwiv;
      CommentsWithImgView cwiv = ViewBindings.findChildViewById(rootView, id);
      if (cwiv == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only after cwiv was found; any other root class fails
      // here with a ClassCastException.
      return new FragmentTaskSupervisionTodoBinding((NestedScrollView) rootView, cwiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
