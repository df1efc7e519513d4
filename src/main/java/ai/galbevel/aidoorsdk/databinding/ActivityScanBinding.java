/*
 * Exposes the eight views of R.layout.activity_scan, among them a ZXingView, together with one
 * bindable variable, click, of type ScanActivity. The static inflate and bind overloads create the
 * binding from this layout, using DataBindingUtil's default component unless one is passed.
 * Setting click is left abstract, so the concrete subclass decides how storing it schedules a
 * rebind; getClick simply returns the stored reference.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.scancode.view.ScanActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * All view fields are final and NonNull; mClick is the only mutable state and may be null.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLeftBtnIv;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView passCodeIv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Marked Bindable so changes can be announced under BR.click. The subclass reads it when wiring
   * click listeners onto the image views.
   */
  @Bindable
  protected ScanActivity mClick;

  /**
   * The view arguments are assigned to the same-named fields, so subclasses must keep this
   * parameter order.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backLeftBtnIv, ImageView flashLight, ImageView passCodeIv, View statusBarView,
      TextView textView18, TextView textView33, TextView textView4, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLeftBtnIv = backLeftBtnIv;
    this.flashLight = flashLight;
    this.passCodeIv = passCodeIv;
    this.statusBarView = statusBarView;
    this.textView18 = textView18;
    this.textView33 = textView33;
    this.textView4 = textView4;
    this.zxingview = zxingview;
  }

  /**
   * Implementations store the value and schedule a rebind; passing null is permitted.
   */
  public abstract void setClick(@Nullable ScanActivity click);

  @Nullable
  public ScanActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the result joins root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation routes end in inflateInternal with R.layout.activity_scan.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    // The view must come from activity_scan, or the lookup below cannot produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind call mapping this layout id to this binding class.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
