/*
 * Maps the item_facility_info layout to typed fields: a RelativeLayout root containing a nested
 * RelativeLayout, a delete image and four text views. inflate builds the tree and passes its root
 * to bind. bind looks up each child by id in order and exposes the root itself as
 * layoutWorkOrderDetail. The first child found missing ends the search with an exception naming
 * its id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFacilityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * A separate RelativeLayout found by id below the root, unlike layoutWorkOrderDetail, which is
   * the root itself.
   */
  @NonNull
  public final RelativeLayout layoutFacility;

  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtFacilityDate;

  @NonNull
  public final TextView txtFacilityName;

  @NonNull
  public final TextView txtFacilityPrice;

  @NonNull
  public final TextView txtFacilityTag;

  private ItemFacilityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout layoutFacility,
      @NonNull RelativeLayout layoutWorkOrderDetail, @NonNull TextView txtFacilityDate,
      @NonNull TextView txtFacilityName, @NonNull TextView txtFacilityPrice,
      @NonNull TextView txtFacilityTag) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layoutFacility = layoutFacility;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtFacilityDate = txtFacilityDate;
    this.txtFacilityName = txtFacilityName;
    this.txtFacilityPrice = txtFacilityPrice;
    this.txtFacilityTag = txtFacilityTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the parent only sets layout params, and addView
    // below runs only on request, throwing on a null parent.
    View root = inflater.inflate(R.layout.item_facility_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // imgDelete is checked first and the text views last, so with several children missing the
      // error names the earliest one in this sequence.
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layoutFacility;
      RelativeLayout layoutFacility = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFacility == null) {
        break missingId;
      }

      // No lookup here: the root serves as layoutWorkOrderDetail, so a non-RelativeLayout root
      // throws ClassCastException instead of the missing-view error, and id keeps its previous
      // value.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.txtFacilityDate;
      TextView txtFacilityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityDate == null) {
        break missingId;
      }

      id = R.id.txtFacilityName;
      TextView txtFacilityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityName == null) {
        break missingId;
      }

      id = R.id.txtFacilityPrice;
      TextView txtFacilityPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityPrice == null) {
        break missingId;
      }

      id = R.id.txtFacilityTag;
      TextView txtFacilityTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityTag == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutWorkOrderDetail hold the same
      // object.
      return new ItemFacilityInfoBinding((RelativeLayout) rootView, imgDelete, layoutFacility,
          layoutWorkOrderDetail, txtFacilityDate, txtFacilityName, txtFacilityPrice, txtFacilityTag);
    }
    // Converts the failed id into its resource name for the message; the id must exist in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
