/*
 * Binds the item_textview layout, whose root is a single TextView that is also exposed as
 * textviewitemTv. No ids are looked up, so the binding cannot report a missing view.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTextviewBinding implements ViewBinding {
  /** 跟布局 TextView */
  @NonNull
  private final TextView rootView;

  /**
   * 控件 textviewitemTv
   * TextView类型
   */
  @NonNull
  public final TextView textviewitemTv;

  private ItemTextviewBinding(
      @NonNull TextView rootView,
      @NonNull TextView textviewitemTv) {
    this.rootView = rootView;
    this.textviewitemTv = textviewitemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // No lookup would touch rootView, so a null root would otherwise slip through the casts and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textviewitemTv is the root itself, so it and getRoot() are one object. A root that is not a
    // TextView throws ClassCastException.
    TextView textviewitemTv = (TextView) rootView;

    return new ItemTextviewBinding((TextView) rootView, textviewitemTv);
  }
}
