/*
 * Gives typed access to the icon, the line view and the text of an item_location row and the
 * static ways to get a binding for it: inflate from a LayoutInflater, with or without a parent, or
 * bind a view already inflated. Overloads without a component forward DataBindingUtil's default
 * component.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

/**
 * Views of R.layout.item_location, a row of the location and organisation pickers. The layout declares no bindable variables.
 */
public abstract class ItemLocationBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods.
   */
  public final View line;

  public final TextView tvContent;

  /**
   * The subclass passes the three views already looked up by id.
   */
  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, View line, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvContent = tvContent;
  }

  /**
   * attachToRoot true also adds the row to root.
   */
  public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  /**
   * Inflated with no parent, so the root's layout params are not applied.
   */
  public static ItemLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_location.
   */
  public static ItemLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding bind(View view, Object component) {
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
