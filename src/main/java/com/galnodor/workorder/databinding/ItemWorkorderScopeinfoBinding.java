/*
 * Binds one item_workorder_scopeinfo row. inflate builds the layout without letting the inflater
 * attach it, then bind checks for rbSelected, txtContent and txtRightArrow under the root. bind
 * then either builds the holder or throws, naming the first missing id. The root RelativeLayout
 * doubles as layoutScopeDetail.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWorkorderScopeinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout layoutScopeDetail;

  @NonNull
  public final CheckBox rbSelected;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtRightArrow;

  private ItemWorkorderScopeinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutScopeDetail, @NonNull CheckBox rbSelected,
      @NonNull TextView txtContent, @NonNull TextView txtRightArrow) {
    this.rootView = rootView;
    this.layoutScopeDetail = layoutScopeDetail;
    this.rbSelected = rbSelected;
    this.txtContent = txtContent;
    this.txtRightArrow = txtRightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkorderScopeinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkorderScopeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workorder_scopeinfo, parent, false);
    // parent must be non-null when attachToParent is true; the view is added only after inflation
    // so that bind gets the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkorderScopeinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root of another type fails with
      // ClassCastException even if every child is present. id has no value yet, and no path
      // reaches the error code before the next assignment.
      RelativeLayout layoutScopeDetail = (RelativeLayout) rootView;

      id = R.id.rbSelected;
      CheckBox rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtRightArrow;
      TextView txtRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (txtRightArrow == null) {
        break missingId;
      }

      return new ItemWorkorderScopeinfoBinding((RelativeLayout) rootView, layoutScopeDetail,
          rbSelected, txtContent, txtRightArrow);
    }
    // Example: if rbSelected and txtContent exist but txtRightArrow does not, id still holds
    // R.id.txtRightArrow here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
