/*
 * Wraps the view_water_mark layout, whose root is itself the WaterMarkView, so getRoot() and the
 * waterMarkView field return the same object. Both inflate overloads delegate to bind, which does
 * no child lookups.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galnodor.common.widget.WaterMarkView;
import com.galnodor.staff.R;

import java.util.Objects;

public final class ViewWaterMarkBinding implements ViewBinding {
  private final WaterMarkView rootView;

  public final WaterMarkView waterMarkView;

  private ViewWaterMarkBinding(WaterMarkView rootView,
      WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.waterMarkView = waterMarkView;
  }

  @Override
  public WaterMarkView getRoot() {
    return rootView;
  }

  public static ViewWaterMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWaterMarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewWaterMarkBinding bind(View rootView) {
    // A null root fails here with a message naming rootView, rather than later at the cast. A root
    // that is not a WaterMarkView throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    WaterMarkView waterMarkView = (WaterMarkView) rootView;
    return new ViewWaterMarkBinding((WaterMarkView) rootView, waterMarkView);
  }
}
