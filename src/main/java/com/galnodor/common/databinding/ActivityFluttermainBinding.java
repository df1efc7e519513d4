/*
 * Binds the activity_fluttermain layout, whose root is a WaterMarkView exposed as baseWaterMark.
 * bind does no child lookups: it checks the view for null and casts it, so the field and getRoot
 * refer to one object.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galnodor.common.R;
import com.galnodor.common.widget.WaterMarkView;

public final class ActivityFluttermainBinding implements ViewBinding {
  private final WaterMarkView rootView;

  /**
   * The same object as rootView, since the layout root carries this id.
   */
  public final WaterMarkView baseWaterMark;

  private ActivityFluttermainBinding(WaterMarkView rootView,
      WaterMarkView baseWaterMark) {
    this.rootView = rootView;
    this.baseWaterMark = baseWaterMark;
  }

  @Override
  public WaterMarkView getRoot() {
    return rootView;
  }

  public static ActivityFluttermainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFluttermainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the WaterMarkView root instead of parent.
    View root = inflater.inflate(R.layout.activity_fluttermain, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null view, and ClassCastException if the view is not a
   * WaterMarkView.
   */
  public static ActivityFluttermainBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WaterMarkView baseWaterMark = (WaterMarkView) rootView;

    return new ActivityFluttermainBinding((WaterMarkView) rootView, baseWaterMark);
  }
}
