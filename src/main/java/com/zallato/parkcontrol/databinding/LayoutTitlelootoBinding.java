/*
 * Abstract binding for the layout_titlelooto resource. It holds the back image, the layout
 * container and two text views as final fields, which a subclass supplies. Its static inflate
 * overloads inflate the layout and its bind overloads wrap an existing view. Each path goes
 * through ViewDataBinding with R.layout.layout_titlelooto, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;

public abstract class LayoutTitlelootoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already cast from the subclass's bindings array. _localFieldCount sizes the
   * base class's observed-field tracking.
   */
  protected LayoutTitlelootoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleBack, RelativeLayout titleLayout, TextView titleStatus, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleStatus = titleStatus;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutTitlelootoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component and forwards to the deprecated overload that does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitlelootoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitlelootoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_titlelooto under root. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutTitlelootoBinding>inflateInternal(inflater, R.layout.layout_titlelooto, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTitlelootoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is detached, and the caller places getRoot()
    // where it is needed.
    return ViewDataBinding.<LayoutTitlelootoBinding>inflateInternal(inflater, R.layout.layout_titlelooto, null, false, component);
  }

  public static LayoutTitlelootoBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitlelootoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is created for the view, and the result is cast to
    // this type.
    return (LayoutTitlelootoBinding)bind(component, view, R.layout.layout_titlelooto);
  }
}
