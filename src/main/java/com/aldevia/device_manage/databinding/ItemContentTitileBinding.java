/*
 * Declares the content-title row binding, with one bindable ContentTitle and factory methods that
 * inflate item_content_titile or bind an existing view; it exposes no view fields. Overloads
 * without a component pass DataBindingUtil's default one to the deprecated overloads, which give
 * the layout ID to inflateInternal or bind. setContentTitle is implemented by the concrete
 * subclass.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry.ContentTitle;

/**
 * Binding for the item_content_titile layout: the name and description of one content title.
 */
public abstract class ItemContentTitileBinding extends ViewDataBinding {
  /**
   * The subclass reads this on each binding pass but does not observe it, so changes inside the
   * object show only after setContentTitle or invalidateAll.
   */
  @Bindable
  protected ContentTitle mContentTitle;

  protected ItemContentTitileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContentTitle(@Nullable ContentTitle contentTitle);

  @Nullable
  public ContentTitle getContentTitle() {
    return mContentTitle;
  }

  @NonNull
  public static ItemContentTitileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentTitileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContentTitileBinding>inflateInternal(inflater, R.layout.item_content_titile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentTitileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentTitileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a binding whose root view has no parent.
    return ViewDataBinding.<ItemContentTitileBinding>inflateInternal(inflater, R.layout.item_content_titile, null, false, component);
  }

  public static ItemContentTitileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentTitileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast yields this layout's binding when the view came from item_content_titile.
    return (ItemContentTitileBinding)bind(component, view, R.layout.item_content_titile);
  }
}
