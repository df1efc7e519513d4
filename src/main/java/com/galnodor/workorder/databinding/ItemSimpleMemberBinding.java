/*
 * Binds the item_simple_member layout, whose LinearLayout root also serves as the work-order
 * detail container, together with a dial image and a content text view. inflate builds the tree
 * and passes its root to bind. bind looks up the two children, reuses the root for the container
 * field, and throws if either child is missing.
 */
package com.galnodor.workorder.databinding;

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

import com.galnodor.workorder.R;

public final class ItemSimpleMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDial;

  /**
   * This field holds the same object as rootView, so any change made through it, such as a click
   * listener or visibility, applies to the whole item.
   */
  @NonNull
  public final LinearLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtContent;

  private ItemSimpleMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDial,
      @NonNull LinearLayout layoutWorkOrderDetail, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgDial = imgDial;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only imgDial and txtContent are looked up by id, so only these two can trigger the
      // missing-view exception.
      id = R.id.imgDial;
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      // The root layout itself is the work order detail layout.
      LinearLayout layoutWorkOrderDetail = (LinearLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Both casts require the layout root to be a LinearLayout. If it is not, a
      // ClassCastException is thrown before this line, at the earlier cast.
      return new ItemSimpleMemberBinding((LinearLayout) rootView, imgDial, layoutWorkOrderDetail,
          txtContent);
    }
    // For example, with imgDial present but txtContent absent, id holds R.id.txtContent and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
