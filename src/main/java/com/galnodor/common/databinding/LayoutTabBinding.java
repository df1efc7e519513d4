/*
 * Binds the tab layout: a RelativeLayout root with two required children, a MsgView and a title
 * TextView. inflate follows the usual path of inflate, optional attach and bind. bind looks up
 * rtv_msg_tip before tv_tab_title and throws a NullPointerException naming the first one absent.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.R;
import com.galnodor.common.widget.tablayout.widget.MsgView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Tab布局
 */
public final class LayoutTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MsgView rtvMsgTip;

  public final TextView tvTabTitle;

  private LayoutTabBinding(RelativeLayout rootView, MsgView rtvMsgTip,
      TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToRoot) {
      // parent must be non-null when attachToRoot is true. The one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTabBinding bind(View rootView) {
    int id;
    missingId: {
      // If rtv_msg_tip is absent, tv_tab_title is never searched and the error names rtv_msg_tip.
      // The title can only be reported once the tip was found.
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both children are found, so a root of another
      // type fails here with ClassCastException.
      return new LayoutTabBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
