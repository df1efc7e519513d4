/*
 * Declares the data-binding class for the space selector layout. The layout is a
 * HorizontalScrollView holding a RadioGroup with six RadioButtons, exposed as final fields that
 * the subclass constructor fills. The static inflate and bind methods do no view lookups
 * themselves; they delegate to ViewDataBinding and DataBindingUtil for
 * R.layout.layout_select_space_view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones are marked deprecated.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

public abstract class LayoutSelectSpaceViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbFivespace;

  @NonNull
  public final RadioButton rbFourspace;

  @NonNull
  public final RadioButton rbOnespace;

  @NonNull
  public final RadioButton rbProject;

  @NonNull
  public final RadioButton rbThreespace;

  @NonNull
  public final RadioButton rbTwospace;

  @NonNull
  public final RadioGroup rgSpace;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Protected so only a subclass can construct it; _localFieldCount tells the base class how many
   * observable fields to track, and the view arguments arrive already resolved.
   */
  protected LayoutSelectSpaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbFivespace, RadioButton rbFourspace, RadioButton rbOnespace,
      RadioButton rbProject, RadioButton rbThreespace, RadioButton rbTwospace, RadioGroup rgSpace,
      HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFivespace = rbFivespace;
    this.rbFourspace = rbFourspace;
    this.rbOnespace = rbOnespace;
    this.rbProject = rbProject;
    this.rbThreespace = rbThreespace;
    this.rbTwospace = rbTwospace;
    this.rgSpace = rgSpace;
    this.scrollView = scrollView;
  }

  @NonNull
  public static LayoutSelectSpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root is not attached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal both inflates the layout and binds it, returning the typed instance; the
    // explicit type argument fixes the return type.
    return ViewDataBinding.<LayoutSelectSpaceViewBinding>inflateInternal(inflater, R.layout.layout_select_space_view, null, false, component);
  }

  @NonNull
  public static LayoutSelectSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless overload, root and attachToRoot are passed through to the inflater, so
    // the parent's layout params apply and attaching is handled there.
    return ViewDataBinding.<LayoutSelectSpaceViewBinding>inflateInternal(inflater, R.layout.layout_select_space_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectSpaceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectSpaceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of
    // R.layout.layout_select_space_view.
    return (LayoutSelectSpaceViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_select_space_view);
  }
}
