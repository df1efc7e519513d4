/*
 * Declares the view references and the click-handler variable for the activity_add_other layout,
 * plus static factories that inflate or bind that layout. Each public final field is set once by
 * the constructor and holds one view; mClick is the bindable handler whose setter is left to a
 * subclass. The inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete binding, such as ActivityAddOtherBindingImpl, that supplies the views in constructor
 * order.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.face.AddOtherActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddOtherBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar addOtherBar;

  @NonNull
  public final ConstraintLayout bottomBtnCl;

  /**
   * ActivityAddOtherBindingImpl gives this view the shared click listener, as it does
   * clearFrontIv, idCardBackIv, idCardFrontIv, identityRl, mobileRl, saveOtherInfo,
   * timeStartChooseHintTv, updateFaceBtn, vistorStartTimeRl and vistorTimeRl; each tap then goes
   * to the handler's onClick.
   */
  @NonNull
  public final ImageView clearBackIv;

  @NonNull
  public final ImageView clearFrontIv;

  @NonNull
  public final TextView hintTvStart;

  @NonNull
  public final ConstraintLayout idCardBackCl;

  @NonNull
  public final ImageView idCardBackIv;

  @NonNull
  public final ConstraintLayout idCardFrontCl;

  @NonNull
  public final ImageView idCardFrontIv;

  @NonNull
  public final EditText idcardEt;

  @NonNull
  public final ConstraintLayout idcardRl;

  /**
   * Typed as a TextView, unlike nameEt, mobileEt and idcardEt, which are EditText fields.
   */
  @NonNull
  public final TextView identityEt;

  @NonNull
  public final ConstraintLayout identityRl;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final ConstraintLayout mobileRl;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ConstraintLayout nameRl;

  @NonNull
  public final TextView noDatTv;

  @NonNull
  public final TextView saveOtherInfo;

  @NonNull
  public final TextView startVisitTv;

  @NonNull
  public final TextView startVistorTimeEt;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView timeChooseHintTv;

  @NonNull
  public final TextView timeHintTv;

  @NonNull
  public final TextView timeStartChooseHintTv;

  @NonNull
  public final TextView updateFaceBtn;

  @NonNull
  public final TextView visitorAddrEt;

  @NonNull
  public final ConstraintLayout visitorRl;

  @NonNull
  public final ConstraintLayout vistorStartTimeRl;

  @NonNull
  public final TextView vistorTimeEt;

  @NonNull
  public final ConstraintLayout vistorTimeRl;

  @Bindable
  protected AddOtherActivity mClick;

  /**
   * Views are passed by position and many share the TextView or ConstraintLayout type, so a
   * subclass must pass them in exactly this order; a swap still compiles but puts the wrong view
   * in a field. _localFieldCount is the number of observed fields, zero in
   * ActivityAddOtherBindingImpl.
   */
  protected ActivityAddOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar addOtherBar, ConstraintLayout bottomBtnCl, ImageView clearBackIv,
      ImageView clearFrontIv, TextView hintTvStart, ConstraintLayout idCardBackCl,
      ImageView idCardBackIv, ConstraintLayout idCardFrontCl, ImageView idCardFrontIv,
      EditText idcardEt, ConstraintLayout idcardRl, TextView identityEt,
      ConstraintLayout identityRl, TextView identityTv, EditText mobileEt,
      ConstraintLayout mobileRl, EditText nameEt, ConstraintLayout nameRl, TextView noDatTv,
      TextView saveOtherInfo, TextView startVisitTv, TextView startVistorTimeEt, View statusBarView,
      TextView textView12, TextView textView14, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView26, TextView timeChooseHintTv, TextView timeHintTv,
      TextView timeStartChooseHintTv, TextView updateFaceBtn, TextView visitorAddrEt,
      ConstraintLayout visitorRl, ConstraintLayout vistorStartTimeRl, TextView vistorTimeEt,
      ConstraintLayout vistorTimeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOtherBar = addOtherBar;
    this.bottomBtnCl = bottomBtnCl;
    this.clearBackIv = clearBackIv;
    this.clearFrontIv = clearFrontIv;
    this.hintTvStart = hintTvStart;
    this.idCardBackCl = idCardBackCl;
    this.idCardBackIv = idCardBackIv;
    this.idCardFrontCl = idCardFrontCl;
    this.idCardFrontIv = idCardFrontIv;
    this.idcardEt = idcardEt;
    this.idcardRl = idcardRl;
    this.identityEt = identityEt;
    this.identityRl = identityRl;
    this.identityTv = identityTv;
    this.mobileEt = mobileEt;
    this.mobileRl = mobileRl;
    this.nameEt = nameEt;
    this.nameRl = nameRl;
    this.noDatTv = noDatTv;
    this.saveOtherInfo = saveOtherInfo;
    this.startVisitTv = startVisitTv;
    this.startVistorTimeEt = startVistorTimeEt;
    this.statusBarView = statusBarView;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.timeChooseHintTv = timeChooseHintTv;
    this.timeHintTv = timeHintTv;
    this.timeStartChooseHintTv = timeStartChooseHintTv;
    this.updateFaceBtn = updateFaceBtn;
    this.visitorAddrEt = visitorAddrEt;
    this.visitorRl = visitorRl;
    this.vistorStartTimeRl = vistorStartTimeRl;
    this.vistorTimeEt = vistorTimeEt;
    this.vistorTimeRl = vistorTimeRl;
  }

  /**
   * In ActivityAddOtherBindingImpl this stores the handler, marks the binding dirty and schedules
   * a rebind that attaches the click listeners, or removes them for null.
   */
  public abstract void setClick(@Nullable AddOtherActivity click);

  /**
   * Returns null until setClick has been given a handler.
   */
  @Nullable
  public AddOtherActivity getClick() {
    return mClick;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static ActivityAddOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * parent itself.
   */
  @NonNull
  public static ActivityAddOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method, each calling inflateInternal with
   * R.layout.activity_add_other.
   */
  @NonNull
  @Deprecated
  public static ActivityAddOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOtherBinding>inflateInternal(inflater, R.layout.activity_add_other, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOtherBinding>inflateInternal(inflater, R.layout.activity_add_other, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static ActivityAddOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind builds the binding for the layout id; the cast assumes view is the root
   * of activity_add_other.
   */
  @Deprecated
  public static ActivityAddOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddOtherBinding)bind(component, view, R.layout.activity_add_other);
  }
}
