/*
 * Exposes the views of sex_type_choose_popwindow: the cancel, title and OK TextViews, a content
 * ConstraintLayout and a WheelView from the com.wx.wheelview library. No bound variables are
 * declared, so the binding only gives typed access to these views. The static inflate and bind
 * methods return the concrete subclass, which fills the fields through the constructor.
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
 * Binding for sex_type_choose_popwindow: a wheel choice with its title.
 */
public abstract class SexTypeChoosePopwindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.TextView choosePopTv;

  @NonNull
  public final android.widget.TextView okTv;

  /**
   * The subclass maps this id to slot 0, so this container is the layout root itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout popWindowRoomDevContent;

  /**
   * Wheel widget; the binding sets neither its adapter nor its data.
   */
  @NonNull
  public final com.wx.wheelview.widget.WheelView roomDevRv;

  /**
   * The views arrive already cast from the subclass's mapped array, in this parameter order and
   * not in slot order.
   */
  protected SexTypeChoosePopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelTv,
      android.widget.TextView choosePopTv,
      android.widget.TextView okTv,
      androidx.constraintlayout.widget.ConstraintLayout popWindowRoomDevContent,
      com.wx.wheelview.widget.WheelView roomDevRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.choosePopTv = choosePopTv;
    this.okTv = okTv;
    this.popWindowRoomDevContent = popWindowRoomDevContent;
    this.roomDevRv = roomDevRv;
  }

  @NonNull
  public static SexTypeChoosePopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SexTypeChoosePopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SexTypeChoosePopwindowBinding>inflateInternal(inflater, R.layout.sex_type_choose_popwindow, root, attachToRoot, component);
  }

  @NonNull
  public static SexTypeChoosePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SexTypeChoosePopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SexTypeChoosePopwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (SexTypeChoosePopwindowBinding)bind(component, view, R.layout.sex_type_choose_popwindow);
  }
}
