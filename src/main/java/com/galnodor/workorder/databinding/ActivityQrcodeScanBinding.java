/*
 * Binds the five required views of the activity_qrcode_scan layout to typed fields under a
 * RelativeLayout root. inflate inflates the layout detached and passes the root to bind. bind
 * looks up ivTitleLeft, lay, layTitle, tvInfo and tvToMyCode in that order and builds the binding
 * only when all five are found; otherwise it throws, naming the first missing id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/** Binding class for layout activity_qrcode_scan. */
@SuppressWarnings("unused")
public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivTitleLeft;

  @NonNull public final FrameLayout lay;

  @NonNull public final RelativeLayout layTitle;

  @NonNull public final TextView tvInfo;

  @NonNull public final TextView tvToMyCode;

  /**
   * Private constructor; only bind creates instances, after every lookup has succeeded, so no
   * field is ever null.
   */
  private ActivityQrcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleLeft,
      @NonNull FrameLayout lay, @NonNull RelativeLayout layTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvToMyCode) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.lay = lay;
    this.layTitle = layTitle;
    this.tvInfo = tvInfo;
    this.tvToMyCode = tvToMyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given;
    // attaching happens just after, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Setting id before each search means a break leaves it holding exactly the id that was not
      // found; if only tvInfo is absent, for example, the first three lookups succeed and the
      // exception names tvInfo.
      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.lay;
      FrameLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvToMyCode;
      TextView tvToMyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvToMyCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other class fails this cast with
      // ClassCastException.
      return new ActivityQrcodeScanBinding((RelativeLayout) rootView, ivTitleLeft, lay, layTitle,
          tvInfo, tvToMyCode);
    }
    // Converts the id to its resource name so the message can be read by a person rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
