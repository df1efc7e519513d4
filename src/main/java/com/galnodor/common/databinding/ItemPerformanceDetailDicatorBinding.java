/*
 * Inflates or wraps the item_performance_detail_dicator layout and binds two TextViews under its
 * LinearLayout root. Every instance comes from bind, reached directly or through either inflate
 * overload. bind returns a binding only when both ids resolve, and otherwise throws, naming the
 * missing one.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 绩效明细指标.
 */
public final class ItemPerformanceDetailDicatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView performacedetaildicatoritemTvItem;

  public final TextView performacedetaildicatoritemTvValue;

  private ItemPerformanceDetailDicatorBinding(LinearLayout rootView,
      TextView performacedetaildicatoritemTvItem, TextView performacedetaildicatoritemTvValue) {
    this.rootView = rootView;
    this.performacedetaildicatoritemTvItem = performacedetaildicatoritemTvItem;
    this.performacedetaildicatoritemTvValue = performacedetaildicatoritemTvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPerformanceDetailDicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPerformanceDetailDicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; when attachToParent is
    // true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_performance_detail_dicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPerformanceDetailDicatorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.performacedetaildicatoritem_tv_item;
      TextView performacedetaildicatoritemTvItem = ViewBindings.findChildViewById(rootView, id);
      if (performacedetaildicatoritemTvItem == null) {
        break missingId;
      }

      // Reached only when the item view was found; a missing value view leaves id at its own id
      // for the message.
      id = R.id.performacedetaildicatoritem_tv_value;
      TextView performacedetaildicatoritemTvValue = ViewBindings.findChildViewById(rootView, id);
      if (performacedetaildicatoritemTvValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both lookups, so a missing child is reported
      // before a wrong root type.
      return new ItemPerformanceDetailDicatorBinding((LinearLayout) rootView,
          performacedetaildicatoritemTvItem, performacedetaildicatoritemTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
