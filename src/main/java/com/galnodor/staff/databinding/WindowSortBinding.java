/*
 * Wraps the window_sort layout and exposes its EasyShapeLinearLayout root, two RecyclerViews, the
 * llMore container and four text views as final typed fields. Inflation goes through bind, which
 * looks up the seven children in a fixed order and either builds the binding with all of them or
 * throws. Because of this, a constructed instance never holds a null child. Nothing is cached
 * between calls, and each inflate produces a fresh view tree and binding.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeLinearLayout;
import com.galnodor.staff.R;

public final class WindowSortBinding implements ViewBinding {
  private final EasyShapeLinearLayout rootView;

  public final LinearLayout llMore;

  public final RecyclerView recyclerDisable;

  public final RecyclerView recyclerSort;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvSure;

  public final TextView tvTitle;

  /**
   * Private, and only bind calls it, once every child has been found.
   */
  private WindowSortBinding(EasyShapeLinearLayout rootView, LinearLayout llMore,
      RecyclerView recyclerDisable, RecyclerView recyclerSort,
      TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.recyclerDisable = recyclerDisable;
    this.recyclerSort = recyclerSort;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  public EasyShapeLinearLayout getRoot() {
    return rootView;
  }

  public static WindowSortBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static WindowSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the window_sort root, which bind needs. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.window_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowSortBinding bind(View rootView) {
    int id;
    // In this labelled block, a missing child breaks out with id still set to that child's ID and
    // the constructor is skipped. For example, if llMore is present but recyclerDisable is absent,
    // id is left at R.id.recyclerDisable and the error names it.
    missingId: {
      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recyclerDisable;
      RecyclerView recyclerDisable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDisable == null) {
        break missingId;
      }

      id = R.id.recyclerSort;
      RecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new WindowSortBinding((EasyShapeLinearLayout) rootView, llMore, recyclerDisable,
          recyclerSort, tvCancel, tvContent, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
