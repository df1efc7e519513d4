/*
 * Declares the view references for the activity_take_face layout and the static factories that
 * inflate or bind it through the AndroidX data binding library. Each factory ends in
 * inflateInternal or the library's bind with R.layout.activity_take_face, so callers only deal
 * with this abstract type while a concrete subclass does the mapping. The fields are final and set
 * once by the protected constructor, so they stay fixed for the binding's lifetime. The overloads
 * without a component argument pass DataBindingUtil's default component and otherwise behave like
 * the component-taking forms.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.customui.camera.AutoFitTextureView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTakeFaceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView belongHouseRv;

  @NonNull
  public final CommonTitleBar commonTitleLayout;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextView faceErrorHintTv;

  @NonNull
  public final ConstraintLayout faceHintCl;

  @NonNull
  public final ImageView faceHintIv;

  @NonNull
  public final ImageView faceHintLeftIv;

  @NonNull
  public final AutoFitTextureView facePiture;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final View mLineview;

  @NonNull
  public final TextView okFinishBtn;

  @NonNull
  public final TextView okUpdate;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final ImageView resetPicBtn;

  @NonNull
  public final TextView retakePicture;

  @NonNull
  public final ImageView rotationBtn;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout takePicBottomRl;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final ConstraintLayout takePictureAfterCl;

  @NonNull
  public final ConstraintLayout takePictureCl;

  @NonNull
  public final ConstraintLayout takePictureSuccessCl;

  @NonNull
  public final ConstraintLayout takeSucCl;

  @NonNull
  public final TextView takeTvHint;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView3;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (the impl passes 0);
   * views are matched purely by position, and since several share a type, such as five
   * ConstraintLayouts, a swapped argument would still compile and bind the wrong view to a field.
   */
  protected ActivityTakeFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView belongHouseRv, CommonTitleBar commonTitleLayout,
      ConstraintLayout constraintLayout17, TextView faceErrorHintTv, ConstraintLayout faceHintCl,
      ImageView faceHintIv, ImageView faceHintLeftIv, AutoFitTextureView facePiture,
      ImageView imageView21, View mLineview, TextView okFinishBtn, TextView okUpdate,
      ImageView pictureIv, ImageView resetPicBtn, TextView retakePicture, ImageView rotationBtn,
      View statusBarView, RelativeLayout takePicBottomRl, Button takePicture,
      ConstraintLayout takePictureAfterCl, ConstraintLayout takePictureCl,
      ConstraintLayout takePictureSuccessCl, ConstraintLayout takeSucCl, TextView takeTvHint,
      TextView textView100, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belongHouseRv = belongHouseRv;
    this.commonTitleLayout = commonTitleLayout;
    this.constraintLayout17 = constraintLayout17;
    this.faceErrorHintTv = faceErrorHintTv;
    this.faceHintCl = faceHintCl;
    this.faceHintIv = faceHintIv;
    this.faceHintLeftIv = faceHintLeftIv;
    this.facePiture = facePiture;
    this.imageView21 = imageView21;
    this.mLineview = mLineview;
    this.okFinishBtn = okFinishBtn;
    this.okUpdate = okUpdate;
    this.pictureIv = pictureIv;
    this.resetPicBtn = resetPicBtn;
    this.retakePicture = retakePicture;
    this.rotationBtn = rotationBtn;
    this.statusBarView = statusBarView;
    this.takePicBottomRl = takePicBottomRl;
    this.takePicture = takePicture;
    this.takePictureAfterCl = takePictureAfterCl;
    this.takePictureCl = takePictureCl;
    this.takePictureSuccessCl = takePictureSuccessCl;
    this.takeSucCl = takeSucCl;
    this.takeTvHint = takeTvHint;
    this.textView100 = textView100;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityTakeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the two-argument form, which inflates with
    // no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTakeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root supplies layout parameters
    // and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_take_face and returns the binding for it typed as
    // this class.
    return ViewDataBinding.<ActivityTakeFaceBinding>inflateInternal(inflater, R.layout.activity_take_face, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTakeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attaching: the returned root view has not been added to any view group.
    return ViewDataBinding.<ActivityTakeFaceBinding>inflateInternal(inflater, R.layout.activity_take_face, null, false, _bindingComponent);
  }

  public static ActivityTakeFaceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeFaceBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the view having been inflated from activity_take_face, since the
    // library's bind looks the binding up by that layout id.
    return (ActivityTakeFaceBinding)bind(_bindingComponent, view, R.layout.activity_take_face);
  }
}
