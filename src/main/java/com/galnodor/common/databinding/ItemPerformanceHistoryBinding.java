/*
 * Wraps the inflated item_performance_history layout and keeps typed references to its
 * RelativeLayout root and the IndicatorRecyclerView inside it. Both inflate overloads end in bind,
 * so a layout built here and a view bound directly follow the same lookup and checks.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;
import com.galnodor.common.widget.IndicatorRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 绩效历史记录绑定类*/
public final class ItemPerformanceHistoryBinding implements ViewBinding {
  /** 跟布局 RelativeLayout */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 控件 irv
   * com.galnodor.common.widget.IndicatorRecyclerView类型
   */
  @NonNull
  public final IndicatorRecyclerView irv;

  /**
   * 控件 rlRoot
   * RelativeLayout类型
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPerformanceHistoryBinding(
      // 绩效历史记录绑定类
      @NonNull RelativeLayout rootView,
      @NonNull IndicatorRecyclerView irv,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.irv = irv;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and parent is passed only so its layout params are
    // resolved. Attaching happens below, and when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_performance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.irv;
      IndicatorRecyclerView irv = (IndicatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (irv == null) {
        break missingId;
      }

      // rlRoot is not looked up by id. It is the root itself cast to RelativeLayout, so rlRoot and
      // getRoot() return the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemPerformanceHistoryBinding((RelativeLayout) rootView, irv, rlRoot);
    }
    // This is reached only through the break when irv is absent. id still holds R.id.irv, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
