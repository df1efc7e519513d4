/*
 * Typed base for the item_single_choice layout, exposing its RadioButton and the ISingleChoiceData
 * it shows. Callers set the data through setItem, or through setVariable with BR.item. getItem
 * returns whatever was last stored in mItem. The static inflate and bind overloads resolve the
 * default component and hand the layout id to ViewDataBinding.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.interfaces.ISingleChoiceData;

/**
 * Binding for the item_single_choice layout: one choice, checked when its item is selected.
 */
public abstract class ItemSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton tvItemName;

  /**
   * Assigned by the implementation's setItem and null until then; a null item is shown as empty
   * text and an unchecked button.
   */
  @Bindable
  protected ISingleChoiceData mItem;

  protected ItemSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RadioButton comes from slot 1 of the mapped views; the field is final and is set only
    // here.
    this.tvItemName = tvItemName;
  }

  public abstract void setItem(@Nullable ISingleChoiceData item);

  @Nullable
  public ISingleChoiceData getItem() {
    // Returns the stored reference without starting a bind, so the view may not match it until the
    // pending pass runs.
    return mItem;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleChoiceBinding>inflateInternal(inflater, R.layout.item_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleChoiceBinding>inflateInternal(inflater, R.layout.item_single_choice, null, false, component);
  }

  public static ItemSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleChoiceBinding)bind(component, view, R.layout.item_single_choice);
  }
}
