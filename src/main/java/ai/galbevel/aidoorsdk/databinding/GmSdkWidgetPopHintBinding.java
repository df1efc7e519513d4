/*
 * Holds a hint pop-up's three text views and the three variables it binds: title, content and a
 * click listener. Each variable has a protected field, a getter that returns that field, and an
 * abstract setter. The setter is where the subclass raises a dirty bit and asks for a rebind. The
 * static inflate and bind methods resolve the gm_sdk_widget_pop_hint layout id for callers.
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
 * Binding for gm_sdk_widget_pop_hint: a hint with a title, its content and a button.
 */
public abstract class GmSdkWidgetPopHintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.widget.TextView submitStv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Holds the last value passed to setTitle; it is read when the next binding pass runs and may be
   * null.
   */
  @Nullable
  protected java.lang.String mTitle;

  /**
   * Holds the last value passed to setContent; it stays null until a value is set.
   */
  @Nullable
  protected java.lang.String mContent;

  /**
   * The listener set through setOnClick; null until one is supplied.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Only the views are passed in here. The three variables start out null and are filled by their
   * setters.
   */
  protected GmSdkWidgetPopHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentTv,
      android.widget.TextView submitStv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.submitStv = submitStv;
    this.titleTv = titleTv;
  }

  /**
   * Setting a value stores it and schedules a rebind. The view text changes on the next binding
   * pass, not during this call.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  /**
   * The subclass in GmSdkWidgetPopHintBindingImpl attaches this listener to submitStv when
   * bindings run.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static GmSdkWidgetPopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GmSdkWidgetPopHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the library builds the concrete binding that implements the abstract
    // setters.
    return ViewDataBinding.<GmSdkWidgetPopHintBinding>inflateInternal(inflater, R.layout.gm_sdk_widget_pop_hint, root, attachToRoot, component);
  }

  @NonNull
  public static GmSdkWidgetPopHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GmSdkWidgetPopHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GmSdkWidgetPopHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from gm_sdk_widget_pop_hint.
    return (GmSdkWidgetPopHintBinding)bind(component, view, R.layout.gm_sdk_widget_pop_hint);
  }
}
