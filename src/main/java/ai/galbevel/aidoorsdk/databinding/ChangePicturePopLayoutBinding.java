/*
 * Holds the typed views of the photo-source sheet and offers static entry points that produce or
 * attach a binding for change_picture_pop_layout. Each of the three views is a public final field,
 * assigned once in the constructor. Every inflate overload ends in inflateInternal with the layout
 * id, and both bind overloads check an existing view against that same id.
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
 * Binding for change_picture_pop_layout: the photo source sheet.
 */
public abstract class ChangePicturePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView changeHeadMyPhoto;

  @NonNull
  public final android.widget.RelativeLayout changeHeadTakePhotoRl;

  @NonNull
  public final android.widget.RelativeLayout closeRl;

  /**
   * _localFieldCount is the number of observable fields a subclass watches. The subclass in
   * ChangePicturePopLayoutBindingImpl passes 0.
   */
  protected ChangePicturePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView changeHeadMyPhoto,
      android.widget.RelativeLayout changeHeadTakePhotoRl,
      android.widget.RelativeLayout closeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeHeadMyPhoto = changeHeadMyPhoto;
    this.changeHeadTakePhotoRl = changeHeadTakePhotoRl;
    this.closeRl = closeRl;
  }

  @NonNull
  public static ChangePicturePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil. It stays null unless
    // one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePicturePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, and the library builds the matching concrete
    // binding. The generic type only fixes the static return type.
    return ViewDataBinding.<ChangePicturePopLayoutBinding>inflateInternal(inflater, R.layout.change_picture_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePicturePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root view, and LayoutInflater
    // ignores the root's XML layout parameters in that case.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChangePicturePopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePicturePopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast relies on the view coming
    // from change_picture_pop_layout.
    return (ChangePicturePopLayoutBinding)bind(component, view, R.layout.change_picture_pop_layout);
  }
}
