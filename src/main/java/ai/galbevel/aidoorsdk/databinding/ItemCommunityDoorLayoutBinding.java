/*
 * Abstract binding for a community row with a name text and a right-arrow image. It holds the
 * CommunityDoorModel variable in the field mComunitymodel. Its static inflate and bind methods
 * return the subclass the layout maps to.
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
 * Binding for item_community_door_layout: a community the face opens doors of.
 */
public abstract class ItemCommunityDoorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView communityNameTv;

  /**
   * Exposed to callers; the concrete binding binds no data to it.
   */
  @NonNull
  public final android.widget.ImageView rightGoIv;

  /**
   * Set only through setComunitymodel, and getComunitymodel returns null until then.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.face.model.CommunityDoorModel mComunitymodel;

  /**
   * The order of the view arguments must match the subclass's binding slots: name first, then
   * arrow.
   */
  protected ItemCommunityDoorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView communityNameTv,
      android.widget.ImageView rightGoIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityNameTv = communityNameTv;
    this.rightGoIv = rightGoIv;
  }

  public abstract void setComunitymodel(@Nullable ai.galbevel.aidoorsdk.face.model.CommunityDoorModel comunitymodel);

  @Nullable
  public ai.galbevel.aidoorsdk.face.model.CommunityDoorModel getComunitymodel() {
    return mComunitymodel;
  }

  @NonNull
  public static ItemCommunityDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityDoorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_community_door_layout. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCommunityDoorLayoutBinding>inflateInternal(inflater, R.layout.item_community_door_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityDoorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is not attached anywhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityDoorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityDoorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless view is the root of item_community_door_layout.
    return (ItemCommunityDoorLayoutBinding)bind(component, view, R.layout.item_community_door_layout);
  }
}
