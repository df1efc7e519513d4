/*
 * Declares typed references to the web-view screen's title bar, status-bar spacer and
 * bridge-enabled web view, and the entry points that create them from the activity_gm_web_view
 * layout. inflate builds a new view tree and bind wraps one that exists. The overloads without a
 * component add DataBindingUtil's default and delegate to the deprecated forms.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wendu.webviewjavascriptbridge.WVJBWebView;

public abstract class ActivityGmWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar messageTitle;

  @NonNull
  public final View statusBarView;

  /**
   * The view in the layout must be a WVJBWebView from the wendu.webviewjavascriptbridge package
   * for the subclass cast to succeed.
   */
  @NonNull
  public final WVJBWebView webviewView;

  /**
   * Takes the three views already found and cast by the subclass; the field count is passed up to
   * size the parent's observer table.
   */
  protected ActivityGmWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar messageTitle, View statusBarView, WVJBWebView webviewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTitle = messageTitle;
    this.statusBarView = statusBarView;
    this.webviewView = webviewView;
  }

  @NonNull
  public static ActivityGmWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGmWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityGmWebViewBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_gm_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGmWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters are taken from a container.
    return ViewDataBinding.<ActivityGmWebViewBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_gm_web_view, null, false, component);
  }

  public static ActivityGmWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGmWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_gm_web_view; that layout id selects the binding class whose
    // result is cast here.
    return (ActivityGmWebViewBinding)bind(component, view, ai.galbevel.aidoorsdk.R.layout.activity_gm_web_view);
  }
}
