/*
 * Holds a bottom wheel picker's two text controls and its WheelView, plus one click-listener
 * variable. The variable has a protected field, a getter and an abstract setter. The subclass's
 * setter attaches the listener on the next binding pass. The static inflate and bind methods tie
 * the class to the gm_sdk_widget_pop_wheel_view_bottom layout id.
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
 * Binding for gm_sdk_widget_pop_wheel_view_bottom: a wheel picker with cancel and confirm.
 */
public abstract class GmSdkWidgetPopWheelViewBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.TextView confirmTv;

  /**
   * The wheel widget is exposed as is; this class binds no data to it.
   */
  @NonNull
  public final com.wx.wheelview.widget.WheelView wheelView;

  /**
   * One listener serves both cancelTv and confirmTv, so it must tell them apart by the View it
   * receives.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Views arrive in alphabetical field order; the listener is not a constructor argument and
   * starts as null.
   */
  protected GmSdkWidgetPopWheelViewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelTv,
      android.widget.TextView confirmTv,
      com.wx.wheelview.widget.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.wheelView = wheelView;
  }

  /**
   * Stores the listener and schedules a rebind; the two text views pick it up when the pass runs.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static GmSdkWidgetPopWheelViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GmSdkWidgetPopWheelViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the library supplies the concrete binding that implements setOnClick.
    return ViewDataBinding.<GmSdkWidgetPopWheelViewBottomBinding>inflateInternal(inflater, R.layout.gm_sdk_widget_pop_wheel_view_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static GmSdkWidgetPopWheelViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root comes back detached, without its XML layout
    // parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GmSdkWidgetPopWheelViewBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GmSdkWidgetPopWheelViewBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from gm_sdk_widget_pop_wheel_view_bottom.
    return (GmSdkWidgetPopWheelViewBottomBinding)bind(component, view, R.layout.gm_sdk_widget_pop_wheel_view_bottom);
  }
}
