/*
 * Gives typed access to the door address TextView and the open-door ImageView of
 * item_target_open_door_layout, plus the DoorInfoResponse.AccessBean bound to it. A concrete
 * subclass, returned by the static inflate and bind methods, supplies the views through the
 * constructor and implements setEntrancepwd. getEntrancepwd reads back whatever that setter
 * stored.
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
 * Binding for item_target_open_door_layout: one door that can be opened here.
 */
public abstract class ItemTargetOpenDoorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView doorAddress;

  @NonNull
  public final android.widget.ImageView itemOpenDoorIv;

  /**
   * Null until setEntrancepwd is called.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse.AccessBean mEntrancepwd;

  /**
   * The views arrive already cast from the subclass's mapped array; _localFieldCount counts the
   * observable fields it watches.
   */
  protected ItemTargetOpenDoorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView doorAddress,
      android.widget.ImageView itemOpenDoorIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorAddress = doorAddress;
    this.itemOpenDoorIv = itemOpenDoorIv;
  }

  /**
   * The subclass stores the bean, sets its dirty bit and requests a rebind.
   */
  public abstract void setEntrancepwd(@Nullable ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse.AccessBean entrancepwd);

  @Nullable
  public ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse.AccessBean getEntrancepwd() {
    return mEntrancepwd;
  }

  @NonNull
  public static ItemTargetOpenDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTargetOpenDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTargetOpenDoorLayoutBinding>inflateInternal(inflater, R.layout.item_target_open_door_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTargetOpenDoorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stays detached until the caller adds it to a
    // ViewGroup.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTargetOpenDoorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTargetOpenDoorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (ItemTargetOpenDoorLayoutBinding)bind(component, view, R.layout.item_target_open_door_layout);
  }
}
