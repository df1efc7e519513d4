/*
 * Wraps the item_interview_select_layout layout, whose root is a RelativeLayout. It holds an
 * ImageView at call_phone, a CheckBox at cb_select and a TextView at tv_desc. Inflation always
 * passes through bind, which looks up the three ids in order and throws a NullPointerException
 * naming the first one absent. The returned binding therefore holds all three children.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ItemInterviewSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvDesc;

  private ItemInterviewSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callPhone, @NonNull CheckBox cbSelect, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.cbSelect = cbSelect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root stays the layout root. When attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_interview_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewSelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported by resource name.
    int id;
    // The ids are checked in the order call_phone, cb_select, tv_desc. If cb_select is absent, the
    // break leaves id at cb_select, so the message names it and tv_desc is never searched.
    missingId: {
      id = R.id.call_phone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed. A root of another type
      // throws ClassCastException here and not the NullPointerException below.
      return new ItemInterviewSelectLayoutBinding((RelativeLayout) rootView, callPhone, cbSelect,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
