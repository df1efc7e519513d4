/*
 * Wraps the item_people_selector layout, whose root is a RelativeLayout. It holds two ImageViews
 * (iv_header and iv_indicator), a LinearLayout at ll_outer and a TextView at tv_people_desc. Each
 * inflate path ends in bind, which looks up the four ids in order and throws a
 * NullPointerException naming the first one missing. A returned binding never has a null child.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ItemPeopleSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * A child found by the ll_outer id. It is a separate view from rootView, and its declared type
   * must match LinearLayout or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvPeopleDesc;

  private ItemPeopleSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivIndicator, @NonNull LinearLayout llOuter,
      @NonNull TextView tvPeopleDesc) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivIndicator = ivIndicator;
    this.llOuter = llOuter;
    this.tvPeopleDesc = tvPeopleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned root is the layout's own.
    // attachToParent true adds it to parent afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_people_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported by resource name.
    int id;
    // The break leaves id at the lookup that failed. For example, if iv_indicator is absent after
    // iv_header is found, the message names iv_indicator, and ll_outer and tv_people_desc are not
    // searched.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_outer;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.tv_people_desc;
      TextView tvPeopleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This runs only after all
      // four lookups have succeeded.
      return new ItemPeopleSelectorBinding((RelativeLayout) rootView, ivHeader, ivIndicator,
          llOuter, tvPeopleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
