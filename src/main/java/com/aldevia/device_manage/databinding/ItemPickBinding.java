/*
 * Abstract binding for the item_pick layout that exposes its one text view and a bindable pick
 * title. It also offers static factories that either inflate the layout or attach to a view that
 * already exists. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_pick, using DataBindingUtil's default component when the caller passes none.
 * The title is pushed to the view by the implementing subclass through setPickTitle.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ItemPickBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPick;

  @Bindable
  protected String mPickTitle;

  protected ItemPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPick = tvPick;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of writing to
   * tvPick at once.
   */
  public abstract void setPickTitle(@Nullable String pickTitle);

  @Nullable
  public String getPickTitle() {
    return mPickTitle;
  }

  @NonNull
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemPickBinding>inflateInternal(inflater, R.layout.item_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemPickBinding>inflateInternal(inflater, R.layout.item_pick, null, false, component);
  }

  public static ItemPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_pick, since bind picks the
    // implementation from the layout id.
    return (ItemPickBinding)bind(component, view, R.layout.item_pick);
  }
}
