/*
 * Maps the item_engineer_entity layout, a RelativeLayout root with a checkbox and three text
 * views, to typed fields. inflate builds the tree and passes it to bind. bind finds the four
 * children by id and exposes the root itself as layoutEngineerEntity. If any child is absent, bind
 * throws with that child's id name.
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

public final class ItemEngineerEntityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRightTag;

  /**
   * Holds the root itself, not a child: bind fills it from the cast root with no lookup, so it is
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutEngineerEntity;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtFacilityCode;

  @NonNull
  public final TextView txtQrCode;

  private ItemEngineerEntityBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbRightTag, @NonNull RelativeLayout layoutEngineerEntity,
      @NonNull TextView txtContent, @NonNull TextView txtFacilityCode, @NonNull TextView txtQrCode) {
    this.rootView = rootView;
    this.cbRightTag = cbRightTag;
    this.layoutEngineerEntity = layoutEngineerEntity;
    this.txtContent = txtContent;
    this.txtFacilityCode = txtFacilityCode;
    this.txtQrCode = txtQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngineerEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineerEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent by hand only when attachToParent is true, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.item_engineer_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineerEntityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // cbRightTag is checked first, so a layout missing it and any text view reports cbRightTag.
      id = R.id.cbRightTag;
      CheckBox cbRightTag = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRightTag == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. Because the root doubles as
      // layoutEngineerEntity, a root that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout layoutEngineerEntity = (RelativeLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityCode;
      TextView txtFacilityCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityCode == null) {
        break missingId;
      }

      id = R.id.txtQrCode;
      TextView txtQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      return new ItemEngineerEntityBinding((RelativeLayout) rootView, cbRightTag,
          layoutEngineerEntity, txtContent, txtFacilityCode, txtQrCode);
    }
    // Only a break reaches this line, with id naming the first child not found; the name lookup
    // needs the id to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
