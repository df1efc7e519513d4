/*
 * Abstract binding for the layout_search resource. It exposes five of the layout's views as final
 * fields, which the concrete subclass fills. Its static inflate and bind factories either inflate
 * that layout or wrap a view that is already inflated. They all end in ViewDataBinding calls that
 * carry R.layout.layout_search and a binding component. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchCalendar;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final ImageView searchDeleteClick;

  @NonNull
  public final EditText searchEdits;

  @NonNull
  public final ImageView searchIcon1;

  /**
   * The subclass passes the views already resolved from its bindings array. _localFieldCount is
   * the number of observed fields, which the base class uses to size its listeners.
   */
  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchCalendar, ImageView searchDelete, ImageView searchDeleteClick,
      EditText searchEdits, ImageView searchIcon1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCalendar = searchCalendar;
    this.searchDelete = searchDelete;
    this.searchDeleteClick = searchDeleteClick;
    this.searchEdits = searchEdits;
    this.searchIcon1 = searchIcon1;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and then delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_search into root and returns the typed binding. When attachToRoot is false,
    // root can still supply layout parameters.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is attached to nothing. The caller
    // must add getRoot() to a hierarchy.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, null, false, component);
  }

  /**
   * Binds a view that was inflated earlier, rather than inflating a new one.
   */
  public static LayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view. The result is cast to
    // this type.
    return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
  }
}
