/*
 * Binds the views of the fragment_todolist_todo_item layout to typed fields. Both inflate
 * overloads build the view tree and pass it to bind, which finds the three text views under the
 * root and stores them with it. Callers then read tvNum, tvTitle and tvUnit, and use getRoot to
 * place the item in a container.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeRelativeLayout;
import com.galnodor.workorder.R;

public final class FragmentTodolistTodoItemBinding implements ViewBinding {
  @NonNull
  private final EasyShapeRelativeLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private FragmentTodolistTodoItemBinding(@NonNull EasyShapeRelativeLayout rootView,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public EasyShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodolistTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodolistTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by hand below. So
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_todolist_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodolistTodoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an EasyShapeRelativeLayout.
      return new FragmentTodolistTodoItemBinding((EasyShapeRelativeLayout) rootView, tvNum, tvTitle,
          tvUnit);
    }
    // If, say, tvTitle is missing, id still holds R.id.tvTitle, and the message carries its full
    // resource name from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
