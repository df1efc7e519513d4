/*
 * Declares the typed view references for the face-entering screen and the click target its layout
 * binds to, plus the ways to create the binding. inflate builds a fresh view tree from
 * activity_face_entering, while bind wraps a tree that already exists. The overloads without a
 * component fetch DataBindingUtil's default and delegate to the deprecated forms, which call
 * ViewDataBinding with this layout's id. A concrete subclass supplies the views through the
 * constructor and implements setClick.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.face.FaceEnteringActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFaceEnteringBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView belongHouseRv;

  @NonNull
  public final CommonTitleBar faceEnterBar;

  @NonNull
  public final ConstraintLayout faceEnterCl;

  @NonNull
  public final RelativeLayout faceHintRl;

  @NonNull
  public final View mLine;

  @NonNull
  public final ImageView oldFaceIv;

  @NonNull
  public final TextView resetFaceBtn;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected FaceEnteringActivity mClick;

  /**
   * Each view arrives already found and cast by the subclass, and _localFieldCount sizes the
   * parent's table of observed fields.
   */
  protected ActivityFaceEnteringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView belongHouseRv, CommonTitleBar faceEnterBar, ConstraintLayout faceEnterCl,
      RelativeLayout faceHintRl, View mLine, ImageView oldFaceIv, TextView resetFaceBtn,
      View statusBarView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belongHouseRv = belongHouseRv;
    this.faceEnterBar = faceEnterBar;
    this.faceEnterCl = faceEnterCl;
    this.faceHintRl = faceHintRl;
    this.mLine = mLine;
    this.oldFaceIv = oldFaceIv;
    this.resetFaceBtn = resetFaceBtn;
    this.statusBarView = statusBarView;
    this.textView3 = textView3;
  }

  /**
   * In the shown implementation the value is stored and a rebind is scheduled; a null value leaves
   * the reset button with no click listener.
   */
  public abstract void setClick(@Nullable FaceEnteringActivity click);

  @Nullable
  public FaceEnteringActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFaceEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceEnteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityFaceEnteringBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_face_entering, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaceEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container.
    return ViewDataBinding.<ActivityFaceEnteringBinding>inflateInternal(inflater, ai.galbevel.aidoorsdk.R.layout.activity_face_entering, null, false, component);
  }

  public static ActivityFaceEnteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceEnteringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_face_entering; the layout id tells the
    // library which binding class to build.
    return (ActivityFaceEnteringBinding)bind(component, view, ai.galbevel.aidoorsdk.R.layout.activity_face_entering);
  }
}
