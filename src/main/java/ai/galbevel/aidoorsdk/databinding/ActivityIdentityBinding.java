/*
 * Declares typed, final references to the identity screen's title bar, card views, images, text
 * and status-bar spacer, and ways to obtain them for the activity_identity layout. inflate creates
 * a new tree while bind attaches to an existing one. The overloads without a component fetch
 * DataBindingUtil's default and pass it to the deprecated forms, which call ViewDataBinding with
 * this layout's id. The fields are set once in the constructor and fixed for the binding's
 * lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  /**
   * Uses androidx.cardview's CardView, so the layout's card must be that class or the subclass
   * cast fails.
   */
  @NonNull
  public final CardView myStaffView;

  @NonNull
  public final ImageView mystaffIv;

  @NonNull
  public final CardView otherCardView;

  @NonNull
  public final CardView ownerCardView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView8;

  /**
   * Views arrive in a fixed order from the subclass; swapping two arguments of the same type would
   * still compile but bind the wrong view to a field.
   */
  protected ActivityIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar4, ImageView imageView5, ImageView imageView6,
      ImageView imageView8, CardView myStaffView, ImageView mystaffIv, CardView otherCardView,
      CardView ownerCardView, View statusBarView, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar4 = commonTitleBar4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.myStaffView = myStaffView;
    this.mystaffIv = mystaffIv;
    this.otherCardView = otherCardView;
    this.ownerCardView = ownerCardView;
    this.statusBarView = statusBarView;
    this.textView8 = textView8;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_identity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityIdentityBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_identity, null, false, component);
  }

  public static ActivityIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_identity; the layout id selects the binding class whose
    // result is cast here.
    return (ActivityIdentityBinding)bind(component, view, ai.galbevel.aidoorsdk.R.layout.activity_identity);
  }
}
