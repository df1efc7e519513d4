/*
 * Binds the title bar of a work-order bottom dialog, whose root layout itself serves as the title
 * container, to fields for its title and its cancel and confirm text views. inflate builds the
 * layout, optionally attaches it, and passes it to bind, which casts the root first and then looks
 * up three children by id. A missing child ends in a NullPointerException naming its id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderBottomHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogWorkorderBottomHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderBottomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderBottomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_workorder_bottom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderBottomHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is used as layoutTitle, so the cast runs before any lookup: a root of
      // another class fails with ClassCastException even when all three children exist.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // rootView fills both the root and layoutTitle, so getRoot() and layoutTitle return the same
      // object.
      return new DialogWorkorderBottomHeaderBinding((RelativeLayout) rootView, layoutTitle,
          txtCancel, txtConfirm, txtDialogTitle);
    }
    // id holds whichever of the three lookups failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
