/*
 * Holds typed references to the eleven views of R.layout.activity_pass_code and provides static
 * factories that either inflate that layout or attach to a view already inflated from it.
 * Construction only records the views a subclass supplies after locating them. The overloads
 * without a component substitute DataBindingUtil's default component and delegate to the
 * component-taking overloads, which call ViewDataBinding with this layout's id.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * All view fields are final and NonNull, so the layout must contain each of them. The field named
 * view is a plain View, and imageView, imageView7 and codeview are all ImageViews.
 */
public abstract class ActivityPassCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout codeDataCl;

  @NonNull
  public final ImageView codeview;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout noCodeDataCl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /**
   * The view arguments are copied straight into the same-named fields. A subclass must therefore
   * pass them in this exact order, since several share a type and a swap would not be caught by
   * the compiler.
   */
  protected ActivityPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout codeDataCl, ImageView codeview, CommonTitleBar commonTitleBar,
      ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView7,
      ConstraintLayout noCodeDataCl, View statusBarView, TextView textView10, TextView textView5,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeDataCl = codeDataCl;
    this.codeview = codeview;
    this.commonTitleBar = commonTitleBar;
    this.constraintLayout2 = constraintLayout2;
    this.imageView = imageView;
    this.imageView7 = imageView7;
    this.noCodeDataCl = noCodeDataCl;
    this.statusBarView = statusBarView;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.view = view;
  }

  @NonNull
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy joins root or only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.activity_pass_code, which builds
    // the hierarchy and the matching binding together.
    return ViewDataBinding.<ActivityPassCodeBinding>inflateInternal(inflater, R.layout.activity_pass_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach yields a root view that the caller must place into a container
    // itself.
    return ViewDataBinding.<ActivityPassCodeBinding>inflateInternal(inflater, R.layout.activity_pass_code, null, false, component);
  }

  public static ActivityPassCodeBinding bind(@NonNull View view) {
    // Only valid for a view inflated from activity_pass_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind call maps this layout id to this binding class.
    return (ActivityPassCodeBinding)bind(component, view, R.layout.activity_pass_code);
  }
}
