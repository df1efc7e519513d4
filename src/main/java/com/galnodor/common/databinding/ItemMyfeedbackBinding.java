/*
 * Binds the item_myfeedback layout, a LinearLayout root holding two inner LinearLayouts and four
 * TextViews, all required. inflate builds the tree and delegates to bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves the six children by ID in declaration order, from
 * itemmyfeedback_lin_imv to itemmyfeedback_tv_time, and throws a NullPointerException naming the
 * first one absent. llWrapper is not looked up: it is the root, so rootView and llWrapper hold the
 * same object.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemMyfeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llWrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemmyfeedbackLinImv;

  @NonNull
  public final LinearLayout itemmyfeedbackLinImvshow;

  @NonNull
  public final TextView itemmyfeedbackTvContent;

  @NonNull
  public final TextView itemmyfeedbackTvKind;

  @NonNull
  public final TextView itemmyfeedbackTvModule;

  @NonNull
  public final TextView itemmyfeedbackTvTime;

  @NonNull
  public final LinearLayout llWrapper;

  private ItemMyfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemmyfeedbackLinImv, @NonNull LinearLayout itemmyfeedbackLinImvshow,
      @NonNull TextView itemmyfeedbackTvContent, @NonNull TextView itemmyfeedbackTvKind,
      @NonNull TextView itemmyfeedbackTvModule, @NonNull TextView itemmyfeedbackTvTime,
      @NonNull LinearLayout llWrapper) {
    this.rootView = rootView;
    this.itemmyfeedbackLinImv = itemmyfeedbackLinImv;
    this.itemmyfeedbackLinImvshow = itemmyfeedbackLinImvshow;
    this.itemmyfeedbackTvContent = itemmyfeedbackTvContent;
    this.itemmyfeedbackTvKind = itemmyfeedbackTvKind;
    this.itemmyfeedbackTvModule = itemmyfeedbackTvModule;
    this.itemmyfeedbackTvTime = itemmyfeedbackTvTime;
    this.llWrapper = llWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build the root's layout params; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyfeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup, so a break carries the failed ID to the
    // error code after this block; for example, a layout lacking only itemmyfeedback_tv_kind fails
    // after three lookups succeed, with id equal to R.id.itemmyfeedback_tv_kind.
    missingId: {
      id = R.id.itemmyfeedback_lin_imv;
      LinearLayout itemmyfeedbackLinImv = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackLinImv == null) {
        break missingId;
      }

      id = R.id.itemmyfeedback_lin_imvshow;
      LinearLayout itemmyfeedbackLinImvshow = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackLinImvshow == null) {
        break missingId;
      }

      id = R.id.itemmyfeedback_tv_content;
      TextView itemmyfeedbackTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackTvContent == null) {
        break missingId;
      }

      id = R.id.itemmyfeedback_tv_kind;
      TextView itemmyfeedbackTvKind = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackTvKind == null) {
        break missingId;
      }

      id = R.id.itemmyfeedback_tv_module;
      TextView itemmyfeedbackTvModule = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackTvModule == null) {
        break missingId;
      }

      id = R.id.itemmyfeedback_tv_time;
      TextView itemmyfeedbackTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemmyfeedbackTvTime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout llWrapper = (LinearLayout) rootView;

      return new ItemMyfeedbackBinding((LinearLayout) rootView, itemmyfeedbackLinImv,
          itemmyfeedbackLinImvshow, itemmyfeedbackTvContent, itemmyfeedbackTvKind,
          itemmyfeedbackTvModule, itemmyfeedbackTvTime, llWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // the view's ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
