/*
 * Gives typed access to the views of the search_product_item layout. inflate builds the layout and
 * passes its root to bind. bind checks the required children one by one in a fixed order and
 * throws on the first missing id. When all are found, the constructor keeps them in public final
 * fields alongside the root. The same LinearLayout object is both the private root and the public
 * llParent.
 */
package com.galnodor.staff.databinding;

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

import com.galnodor.staff.R;

public final class SearchProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same instance as rootView, set in bind by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYuanPrice;

  private SearchProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llParent, @NonNull TextView tvDescribe, @NonNull TextView tvLabel,
      @NonNull TextView tvMoney, @NonNull TextView tvProductName, @NonNull TextView tvTimeLength,
      @NonNull TextView tvUnit, @NonNull TextView tvYuanPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvDescribe = tvDescribe;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvProductName = tvProductName;
    this.tvTimeLength = tvTimeLength;
    this.tvUnit = tvUnit;
    this.tvYuanPrice = tvYuanPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false. Attaching, when
    // requested, happens through addView on the next lines, so the returned root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.search_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null from any lookup leaves the block early with id still naming that view, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llParent is the root itself, so it is cast rather than searched for among the children and
      // needs no null check. id is not updated for this step.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_yuan_price;
      TextView tvYuanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanPrice == null) {
        break missingId;
      }

      // Both the root and llParent receive the same cast object; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SearchProductItemBinding((LinearLayout) rootView, ivImage, llParent, tvDescribe,
          tvLabel, tvMoney, tvProductName, tvTimeLength, tvUnit, tvYuanPrice);
    }
    // Reached only through a break, so id is always the view that was not found; its full resource
    // name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
