/*
 * Binds the item_question_list layout, which holds a checkbox, a type-name container and two text
 * views, to final fields. Either inflate overload inflates the layout and delegates to bind. bind
 * finds each child by id beneath the root and fails fast with the resource name of the first one
 * missing. getRoot exposes the RelativeLayout root so the caller can place or recycle the whole
 * item.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRightTag;

  @NonNull
  public final LinearLayout layoutTypeName;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtSimpleName;

  private ItemQuestionListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbRightTag,
      @NonNull LinearLayout layoutTypeName, @NonNull TextView txtPath,
      @NonNull TextView txtSimpleName) {
    this.rootView = rootView;
    this.cbRightTag = cbRightTag;
    this.layoutTypeName = layoutTypeName;
    this.txtPath = txtPath;
    this.txtSimpleName = txtSimpleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it detached. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any null lookup jumps past the constructor call to
    // the shared throw below, with id left at the view that failed.
    missingId: {
      id = R.id.cbRightTag;
      CheckBox cbRightTag = ViewBindings.findChildViewById(rootView, id);
      if (cbRightTag == null) {
        break missingId;
      }

      id = R.id.layoutTypeName;
      LinearLayout layoutTypeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeName == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtSimpleName;
      TextView txtSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast also requires the root to be a
      // RelativeLayout.
      return new ItemQuestionListBinding((RelativeLayout) rootView, cbRightTag, layoutTypeName,
          txtPath, txtSimpleName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the error
    // identifies the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
