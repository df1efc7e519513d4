/*
 * Abstract binding for a layout that holds one door-name text view. It exposes that view and the
 * ItemDoorModel variable. Its static methods inflate the layout or attach to an existing view, and
 * return the concrete binding the layout maps to.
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
 * Binding for item_build_door_layout: one door of a community, building or unit.
 */
public abstract class ItemBuildDoorLayoutBinding extends ViewDataBinding {
  /**
   * The text view the concrete binding fills with the door's name.
   */
  @NonNull
  public final android.widget.TextView doorNameTv;

  /**
   * Written only by the subclass setter; the getter returns it as last set, or null.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.face.model.ItemDoorModel mItemdoor;

  protected ItemBuildDoorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView doorNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorNameTv = doorNameTv;
  }

  public abstract void setItemdoor(@Nullable ai.galbevel.aidoorsdk.face.model.ItemDoorModel itemdoor);

  @Nullable
  public ai.galbevel.aidoorsdk.face.model.ItemDoorModel getItemdoor() {
    return mItemdoor;
  }

  @NonNull
  public static ItemBuildDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Unless attachToRoot is true,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemBuildDoorLayoutBinding>inflateInternal(inflater, R.layout.item_build_door_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildDoorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuildDoorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDoorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_build_door_layout, or the lookup or the cast fails.
    return (ItemBuildDoorLayoutBinding)bind(component, view, R.layout.item_build_door_layout);
  }
}
