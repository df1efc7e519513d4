/*
 * Holds typed references to the views of the client_add_address layout, whose root is a
 * RelativeLayout, so a screen can read its edit fields, switch and title bar without searching the
 * tree each time. inflate turns the layout into a view tree and hands it to bind; bind may also be
 * called on a tree that already exists. bind checks eight child IDs in the order the fields are
 * declared and builds the object only when all are present; otherwise it throws, naming the first
 * ID it could not find.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public final class ClientAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView while hNumberEt, nmeEt and phoneEt are EditTexts, so the view behind
   * R.id.addressEt only has to be some kind of TextView, an EditText included.
   */
  @NonNull
  public final TextView addressEt;

  @NonNull
  public final EditText hNumberEt;

  @NonNull
  public final LinearLayout llChooseAddress;

  @NonNull
  public final EditText nmeEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final SwitchButton switchView;

  @NonNull
  public final TitleBarDj titleBar;

  private ClientAddAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressEt,
      @NonNull EditText hNumberEt, @NonNull LinearLayout llChooseAddress, @NonNull EditText nmeEt,
      @NonNull EditText phoneEt, @NonNull LinearLayout saveBtn, @NonNull SwitchButton switchView,
      @NonNull TitleBarDj titleBar) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.hNumberEt = hNumberEt;
    this.llChooseAddress = llChooseAddress;
    this.nmeEt = nmeEt;
    this.phoneEt = phoneEt;
    this.saveBtn = saveBtn;
    this.switchView = switchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the inflated root itself rather than
    // the parent it would return when attaching, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.client_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If phoneEt is absent, the first four lookups succeed, id is left at R.id.phoneEt when the
    // break leaves the block, and the exception text names that ID; the views already found are
    // dropped.
    missingId: {
      id = R.id.addressEt;
      TextView addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.hNumberEt;
      EditText hNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (hNumberEt == null) {
        break missingId;
      }

      id = R.id.ll_choose_address;
      LinearLayout llChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAddress == null) {
        break missingId;
      }

      id = R.id.nmeEt;
      EditText nmeEt = ViewBindings.findChildViewById(rootView, id);
      if (nmeEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // The generic lookup casts its result to SwitchButton at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than the missing-view
      // exception.
      SwitchButton switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ClientAddAddressBinding((RelativeLayout) rootView, addressEt, hNumberEt,
          llChooseAddress, nmeEt, phoneEt, saveBtn, switchView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
