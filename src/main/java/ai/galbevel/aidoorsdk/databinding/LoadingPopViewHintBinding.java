/*
 * Exposes the single ImageView of the loading_pop_view_hint layout through a typed field. The
 * layout declares no bound variables, so the binding only supplies the view. The static inflate
 * and bind methods return the concrete subclass, which fills loadingIv through the constructor.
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
 * Binding for loading_pop_view_hint: the loading dialog.
 */
public abstract class LoadingPopViewHintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView loadingIv;

  /**
   * loadingIv is the view already cast from the subclass's mapped array.
   */
  protected LoadingPopViewHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView loadingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIv = loadingIv;
  }

  @NonNull
  public static LoadingPopViewHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingPopViewHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingPopViewHintBinding>inflateInternal(inflater, R.layout.loading_pop_view_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingPopViewHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingPopViewHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingPopViewHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (LoadingPopViewHintBinding)bind(component, view, R.layout.loading_pop_view_hint);
  }
}
