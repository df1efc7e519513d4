/*
 * Inflates or wraps the item_performance_detail layout and binds a RecyclerView and a TextView
 * under a LinearLayout root. The inflate overloads only create the root and optionally add it to a
 * parent. bind does the id lookups and either returns a complete binding or throws with the name
 * of the missing id.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 绩效明细.
 */
public final class ItemPerformanceDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView perfprmancedetialitemRvList;

  public final TextView perfprmancedetialitemTvTitle;

  private ItemPerformanceDetailBinding(LinearLayout rootView,
      RecyclerView perfprmancedetialitemRvList, TextView perfprmancedetialitemTvTitle) {
    this.rootView = rootView;
    this.perfprmancedetialitemRvList = perfprmancedetialitemRvList;
    this.perfprmancedetialitemTvTitle = perfprmancedetialitemTvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPerformanceDetailBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPerformanceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the inflated root, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_performance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPerformanceDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both children are absent the message names the rv_list
      // id.
      id = R.id.perfprmancedetialitem_rv_list;
      RecyclerView perfprmancedetialitemRvList = ViewBindings.findChildViewById(rootView, id);
      if (perfprmancedetialitemRvList == null) {
        break missingId;
      }

      id = R.id.perfprmancedetialitem_tv_title;
      TextView perfprmancedetialitemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (perfprmancedetialitemTvTitle == null) {
        break missingId;
      }

      return new ItemPerformanceDetailBinding((LinearLayout) rootView,
          perfprmancedetialitemRvList, perfprmancedetialitemTvTitle);
    }
    // Only reached after a break; id holds the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
