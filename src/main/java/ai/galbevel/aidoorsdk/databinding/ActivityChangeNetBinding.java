/*
 * Holds the four text views of the activity_change_net layout and offers static ways to inflate
 * that layout or attach to an existing view, each returning this type. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView devBtn;

  @NonNull
  public final TextView onlineBtn;

  @NonNull
  public final TextView testBtn;

  @NonNull
  public final TextView textView11;

  /**
   * Each view is stored once in a final field; the local field count is passed through unchanged.
   */
  protected ActivityChangeNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView devBtn, TextView onlineBtn, TextView testBtn, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devBtn = devBtn;
    this.onlineBtn = onlineBtn;
    this.testBtn = testBtn;
    this.textView11 = textView11;
  }

  @NonNull
  public static ActivityChangeNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeNetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeNetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeNetBinding) bind(component, view, R.layout.activity_change_net);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeNetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_change_net into root when attachToRoot is true; otherwise root only lends
    // its layout parameters.
    return (ActivityChangeNetBinding) inflateInternal(inflater, R.layout.activity_change_net, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent yields a view with no parent layout parameters, which the caller must
    // attach itself.
    return (ActivityChangeNetBinding) inflateInternal(inflater, R.layout.activity_change_net, null, false, component);
  }
}
