/*
 * Holds typed references to the twelve views of R.layout.activity_member and offers static ways to
 * obtain such a holder, either by inflating that layout or by attaching to a view already inflated
 * from it. The constructor only stores the views it is handed; a concrete subclass finds each one
 * in the hierarchy and passes them in. Callers normally use the overloads without a component
 * argument, which supply DataBindingUtil's default component and forward to the overloads that
 * take one.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every view field is final and NonNull, so each must exist in the layout by the time a subclass
 * calls the constructor. textView9 is typed ImageView despite its name, so treat it as an image
 * view.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMemberBtn;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CommonTitleBar commonTitleBar4;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView memberDataRv;

  @NonNull
  public final TextView memberHintTv;

  @NonNull
  public final ConstraintLayout noHouseCl;

  @NonNull
  public final TextView noHouseDataTv;

  @NonNull
  public final RecyclerView ownerDataRv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView textView9;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields to track.
   * The remaining arguments are assigned one-to-one to the public fields, so a subclass must pass
   * them in exactly this parameter order.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMemberBtn, LinearLayout bottomLl, CommonTitleBar commonTitleBar4,
      ConstraintLayout constraintLayout, ImageView imageView3, RecyclerView memberDataRv,
      TextView memberHintTv, ConstraintLayout noHouseCl, TextView noHouseDataTv,
      RecyclerView ownerDataRv, View statusBarView, ImageView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberBtn = addMemberBtn;
    this.bottomLl = bottomLl;
    this.commonTitleBar4 = commonTitleBar4;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.memberDataRv = memberDataRv;
    this.memberHintTv = memberHintTv;
    this.noHouseCl = noHouseCl;
    this.noHouseDataTv = noHouseDataTv;
    this.ownerDataRv = ownerDataRv;
    this.statusBarView = statusBarView;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here; inflateInternal inflates activity_member and returns the binding
    // tied to its root view.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view parentless, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_member, otherwise the lookup by layout id
    // below cannot yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call resolving R.layout.activity_member to this binding
    // class.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
