/*
 * Binds the item_work_relation_order_layout layout, a LinearLayout containing one text view for a
 * relation code. inflate builds the tree and delegates to bind. bind looks up that text view and
 * throws a NullPointerException carrying its resource name if it is absent.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemWorkRelationOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView relationCodeTv;

  private ItemWorkRelationOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView relationCodeTv) {
    this.rootView = rootView;
    this.relationCodeTv = relationCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkRelationOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkRelationOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so inflate returns the
    // item root. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_relation_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkRelationOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is named relation_code_tv in the layout but exposed here as the camel-case field
      // relationCodeTv.
      id = R.id.relation_code_tv;
      TextView relationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (relationCodeTv == null) {
        break missingId;
      }

      return new ItemWorkRelationOrderLayoutBinding((LinearLayout) rootView, relationCodeTv);
    }
    // Reached only when relationCodeTv was not found beneath the root, so the message always names
    // relation_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
