/*
 * Exposes the two TextViews of msg_num_tablayout, one for the message count and one for the tab
 * title. No bound variable or setter is declared here, so this binding writes no text into them.
 * The static inflate and bind methods go through ViewDataBinding and return a concrete subclass,
 * which passes both views into the constructor.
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
 * Binding for msg_num_tablayout: a tab title with its message count.
 */
public abstract class MsgNumTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView msgNumberTv;

  @NonNull
  public final android.widget.TextView tabTv;

  /**
   * The views arrive already cast; _localFieldCount is the count of observable fields the subclass
   * watches.
   */
  protected MsgNumTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView msgNumberTv,
      android.widget.TextView tabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgNumberTv = msgNumberTv;
    this.tabTv = tabTv;
  }

  @NonNull
  public static MsgNumTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNumTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgNumTablayoutBinding>inflateInternal(inflater, R.layout.msg_num_tablayout, root, attachToRoot, component);
  }

  @NonNull
  public static MsgNumTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MsgNumTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgNumTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (MsgNumTablayoutBinding)bind(component, view, R.layout.msg_num_tablayout);
  }
}
