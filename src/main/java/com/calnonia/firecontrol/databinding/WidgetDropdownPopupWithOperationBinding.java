/*
 * Gives typed access to the views of the widget_dropdown_popup_with_operation layout, which pairs
 * a list with confirm and reset text views. inflate builds the tree detached, optionally adds it
 * to the parent, and passes the root to bind. bind looks up six children by ID and either returns
 * a binding whose fields are all non-null or throws, naming the first child it could not find.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetDropdownPopupWithOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Private and reachable only through getRoot; its type is LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View view;

  private WidgetDropdownPopupWithOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView rvList, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View view) {
    this.rootView = rootView;
    this.clList = clList;
    this.llOperation = llOperation;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownPopupWithOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownPopupWithOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params while returning
    // the layout's root. A null parent combined with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.widget_dropdown_popup_with_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownPopupWithOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block carries the
    // first missing view's ID to the error below. The order matters: if both tv_confirm and
    // tv_reset are absent, only tv_confirm is reported.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new WidgetDropdownPopupWithOperationBinding((LinearLayout) rootView, clList,
          llOperation, rvList, tvConfirm, tvReset, view);
    }
    // Converts the numeric ID into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
