/*
 * Binds the item_send_result layout: a RelativeLayout root holding a LinearLayout wrapper, a
 * RecyclerView and four TextViews. Each inflate overload builds the view and then calls bind. bind
 * resolves six children in a fixed order and returns the holder only when all are present;
 * otherwise it throws on the first one missing.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 派发结果绑定类*/
public final class ItemSendResultBinding implements ViewBinding {
  /** 跟布局 RelativeLayout */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 控件 llWrapper
   * LinearLayout类型
   */
  @NonNull
  public final LinearLayout llWrapper;

  /**
   * 控件 mTvReson
   * TextView类型
   */
  @NonNull
  public final TextView mTvReson;

  /**
   * 控件 rv
   * RecyclerView类型
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * 控件 tvSend
   * TextView类型
   */
  @NonNull
  public final TextView tvSend;

  /**
   * 控件 tvTitleLeft
   * TextView类型
   */
  @NonNull
  public final TextView tvTitleLeft;

  /**
   * 控件 tvTitleRight
   * TextView类型
   */
  @NonNull
  public final TextView tvTitleRight;

  private ItemSendResultBinding(
      // 派发结果绑定类
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWrapper,
      @NonNull TextView mTvReson,
      @NonNull RecyclerView rv,
      @NonNull TextView tvSend,
      @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.llWrapper = llWrapper;
    this.mTvReson = mTvReson;
    this.rv = rv;
    this.tvSend = tvSend;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the new view stays detached and the caller adds it. With true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_send_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendResultBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in this order: ll_wrapper, mTvReson, rv, tv_send, tv_title_left,
    // tv_title_right. id is overwritten before each one, so it always names the view that failed.
    missingId: {
      id = R.id.ll_wrapper;
      LinearLayout llWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.mTvReson;
      TextView mTvReson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvReson == null) {
        break missingId;
      }

      id = R.id.rv;
      // The result is cast straight to RecyclerView. A view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // If every earlier view is present but tv_title_right is not, id is R.id.tv_title_right at
      // the break, and the message reports that name.
      id = R.id.tv_title_right;
      TextView tvTitleRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout and runs only after all six children were found.
      return new ItemSendResultBinding((RelativeLayout) rootView, llWrapper, mTvReson, rv, tvSend,
          tvTitleLeft, tvTitleRight);
    }
    // This is shared by all six failures. getResourceName resolves the id recorded just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
