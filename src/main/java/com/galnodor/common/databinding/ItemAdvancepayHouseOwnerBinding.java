/*
 * Holds typed references to a row rooted at a LinearLayout with two ImageViews and two TextViews.
 * inflate builds it from R.layout.item_advancepay_house_owner and calls bind. bind looks up
 * iv_phone, iv_qr_code, tv_left and tv_middle in that order and throws on the first one it does
 * not find.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemAdvancepayHouseOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Private, so every instance comes from bind with all four children already resolved.
   */
  private ItemAdvancepayHouseOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQrCode, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivQrCode = ivQrCode;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancepayHouseOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancepayHouseOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which is what bind
    // casts and searches. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_advancepay_house_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancepayHouseOwnerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block; only a full set of four views reaches
    // the return.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type shows up as ClassCastException only after all
      // four ids were found.
      return new ItemAdvancepayHouseOwnerBinding((LinearLayout) rootView, ivPhone, ivQrCode, tvLeft,
          tvMiddle);
    }
    // getResourceName yields a package:id/entry name, for example ending in id/tv_left when
    // tv_left is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
