/*
 * Gives typed access to the label view of an item_processing_result row and the static ways to get
 * a binding for it: inflate from a LayoutInflater, with or without a parent, or bind a view
 * already inflated. Overloads without a component forward DataBindingUtil's default component.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

/**
 * Views of R.layout.item_processing_result, one choice of a handling or review result. The layout declares no bindable variables.
 */
public abstract class ItemProcessingResultBinding extends ViewDataBinding {
  public final TextView tvLabel;

  /**
   * The subclass passes tvLabel already looked up by id.
   */
  protected ItemProcessingResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  /**
   * root lends layout params; attachToRoot decides whether the row is also added to it.
   */
  public static ItemProcessingResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProcessingResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemProcessingResultBinding>inflateInternal(inflater, R.layout.item_processing_result, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout params are not applied.
   */
  public static ItemProcessingResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProcessingResultBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemProcessingResultBinding>inflateInternal(inflater, R.layout.item_processing_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_processing_result.
   */
  public static ItemProcessingResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProcessingResultBinding bind(View view, Object component) {
    return (ItemProcessingResultBinding)bind(component, view, R.layout.item_processing_result);
  }
}
