/*
 * Holds the four views of change_head_pop_window_layout as final fields, set once by the
 * constructor. Every inflate overload ends in the four-argument one, using DataBindingUtil's
 * default component when none is passed. bind casts the binding found or made for an existing view
 * of that layout.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for change_head_pop_window_layout: take a photo, pick one from the album, or close.
 */
public abstract class ChangeHeadPopWindowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout changeFacePopCl;

  @NonNull
  public final android.widget.TextView changeHeadMyPhoto;

  @NonNull
  public final android.widget.TextView changeHeadTakePhone;

  @NonNull
  public final android.widget.RelativeLayout closeRl;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the views arrive
   * already found.
   */
  protected ChangeHeadPopWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout changeFacePopCl,
      android.widget.TextView changeHeadMyPhoto,
      android.widget.TextView changeHeadTakePhone,
      android.widget.RelativeLayout closeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeFacePopCl = changeFacePopCl;
    this.changeHeadMyPhoto = changeHeadMyPhoto;
    this.changeHeadTakePhone = changeHeadTakePhone;
    this.closeRl = closeRl;
  }

  @NonNull
  public static ChangeHeadPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeHeadPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ChangeHeadPopWindowLayoutBinding>inflateInternal(inflater, R.layout.change_head_pop_window_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeHeadPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChangeHeadPopWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeHeadPopWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ChangeHeadPopWindowLayoutBinding)bind(component, view, R.layout.change_head_pop_window_layout);
  }
}
