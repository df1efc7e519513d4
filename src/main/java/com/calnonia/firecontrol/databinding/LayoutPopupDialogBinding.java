/*
 * Holds typed references to the four text views of the popup dialog layout, whose root is a
 * LinearLayout. An instance comes either from inflate or from bind. inflate builds
 * R.layout.layout_popup_dialog and may attach it to a parent, then hands the root to bind. bind
 * looks up each child by ID in a fixed order and builds the object only when all four are found.
 * The fields are final and set once, so a binding stays tied to the view tree it was created for.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;

public final class LayoutPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFireDevice;

  @NonNull
  public final TextView tvAddFireEngine;

  @NonNull
  public final TextView tvAddFireGateway;

  @NonNull
  public final TextView tvAddWaterDevice;

  private LayoutPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddFireDevice, @NonNull TextView tvAddFireEngine,
      @NonNull TextView tvAddFireGateway, @NonNull TextView tvAddWaterDevice) {
    this.rootView = rootView;
    this.tvAddFireDevice = tvAddFireDevice;
    this.tvAddFireEngine = tvAddFireEngine;
    this.tvAddFireGateway = tvAddFireGateway;
    this.tvAddWaterDevice = tvAddWaterDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout root is returned rather than the
    // parent; attaching is done by hand below, and attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found; reaching the return means all four views exist.
    missingId: {
      id = R.id.tv_add_fire_device;
      TextView tvAddFireDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFireDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_fire_engine;
      TextView tvAddFireEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFireEngine == null) {
        break missingId;
      }

      id = R.id.tv_add_fire_gateway;
      TextView tvAddFireGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFireGateway == null) {
        break missingId;
      }

      id = R.id.tv_add_water_device;
      TextView tvAddWaterDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaterDevice == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type raises
      // ClassCastException here.
      return new LayoutPopupDialogBinding((LinearLayout) rootView, tvAddFireDevice, tvAddFireEngine,
          tvAddFireGateway, tvAddWaterDevice);
    }
    // Only reached by a break: getResourceName turns the failing ID into its full resource name,
    // so a tree without tv_add_fire_engine is reported with a name ending in
    // id/tv_add_fire_engine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
