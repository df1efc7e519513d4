/*
 * Binds the item_question_leaf_list layout: a confirm button, a bottom container and a
 * RecyclerView. Inflating creates the tree and hands its root to bind. bind resolves the three
 * children in a fixed order and either returns a fully populated holder or throws for the first
 * one it cannot find.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemQuestionLeafListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView rvQuestionFavourite;

  /**
   * Kept private so that instances only come from bind, after every field has been checked for
   * null.
   */
  private ItemQuestionLeafListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull RelativeLayout layoutBottom,
      @NonNull RecyclerView rvQuestionFavourite) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.rvQuestionFavourite = rvQuestionFavourite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionLeafListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionLeafListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_leaf_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionLeafListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: btnConfirm, then layoutBottom, then rvQuestionFavourite. If
      // several views are absent, this order decides which id the exception reports.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvQuestionFavourite;
      RecyclerView rvQuestionFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionFavourite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new ItemQuestionLeafListBinding((RelativeLayout) rootView, btnConfirm, layoutBottom,
          rvQuestionFavourite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
