/*
 * Binds the item_guide layout: a LinearLayout root containing a logo ImageView and an info
 * TextView. inflate creates the view tree and delegates to bind, which finds the two children by
 * ID and throws if either is absent. llWrapper is not looked up separately; it is the root itself,
 * so rootView and llWrapper refer to the same LinearLayout.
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

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideitemIvLogo;

  @NonNull
  public final TextView guideitemTvInfo;

  @NonNull
  public final LinearLayout llWrapper;

  private ItemGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideitemIvLogo,
      @NonNull TextView guideitemTvInfo, @NonNull LinearLayout llWrapper) {
    this.rootView = rootView;
    this.guideitemIvLogo = guideitemIvLogo;
    this.guideitemTvInfo = guideitemTvInfo;
    this.llWrapper = llWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guideitem_iv_logo is checked before guideitem_tv_info, so when both are absent the error
      // names the logo ID.
      id = R.id.guideitem_iv_logo;
      ImageView guideitemIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (guideitemIvLogo == null) {
        break missingId;
      }

      id = R.id.guideitem_tv_info;
      TextView guideitemTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (guideitemTvInfo == null) {
        break missingId;
      }

      // No lookup is needed because the wrapper is the root; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llWrapper = (LinearLayout) rootView;

      return new ItemGuideBinding((LinearLayout) rootView, guideitemIvLogo, guideitemTvInfo,
          llWrapper);
    }
    // Reached only through a break, with id holding the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
