/*
 * Holds typed references to the door password screen's views, including a SmartRefreshLayout and a
 * CodeEditText. It also offers static factories that inflate activity_door_pwd or bind to an
 * existing view. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding's bind or inflateInternal and cast the result.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CodeEditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDoorPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accesPwdCl;

  @NonNull
  public final TextView changeDoorPwdBtn;

  @NonNull
  public final TextView changeStaffPwdBtn;

  @NonNull
  public final CommonTitleBar commonTitleBar6;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout morePwdCl;

  @NonNull
  public final RecyclerView morePwdRv;

  @NonNull
  public final TextView moreStaffPwdBtn;

  @NonNull
  public final ConstraintLayout noMemberCl;

  @NonNull
  public final SmartRefreshLayout pwdRefreshCl;

  @NonNull
  public final CodeEditText staffPwdTv;

  @NonNull
  public final View statusBarView;

  /**
   * Stores the thirteen views given by the concrete subclass in final fields. The subclass must
   * pass them in exactly this parameter order, since several share a type, such as the four
   * ConstraintLayouts, and a swap would still compile.
   */
  protected ActivityDoorPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accesPwdCl, TextView changeDoorPwdBtn, TextView changeStaffPwdBtn,
      CommonTitleBar commonTitleBar6, TextView houseTv, ImageView imageView4,
      ConstraintLayout morePwdCl, RecyclerView morePwdRv, TextView moreStaffPwdBtn,
      ConstraintLayout noMemberCl, SmartRefreshLayout pwdRefreshCl, CodeEditText staffPwdTv,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesPwdCl = accesPwdCl;
    this.changeDoorPwdBtn = changeDoorPwdBtn;
    this.changeStaffPwdBtn = changeStaffPwdBtn;
    this.commonTitleBar6 = commonTitleBar6;
    this.houseTv = houseTv;
    this.imageView4 = imageView4;
    this.morePwdCl = morePwdCl;
    this.morePwdRv = morePwdRv;
    this.moreStaffPwdBtn = moreStaffPwdBtn;
    this.noMemberCl = noMemberCl;
    this.pwdRefreshCl = pwdRefreshCl;
    this.staffPwdTv = staffPwdTv;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityDoorPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDoorPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under this layout's id and casts it; view must come from
    // activity_door_pwd.
    return (ActivityDoorPwdBinding) bind(component, view, R.layout.activity_door_pwd);
  }

  @Deprecated
  @NonNull
  public static ActivityDoorPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // build the layout parameters.
    return (ActivityDoorPwdBinding) inflateInternal(inflater, R.layout.activity_door_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoorPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component form, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view to a tree.
    return (ActivityDoorPwdBinding) inflateInternal(inflater, R.layout.activity_door_pwd, null, false, component);
  }
}
