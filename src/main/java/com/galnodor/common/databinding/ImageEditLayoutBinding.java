/*
 * Holds typed references to the image-edit screen's views: a FrameLayout root, an ImgEditView
 * canvas and a ViewSwitcher. inflate builds the view tree from R.layout.image_edit_layout and
 * hands it to bind. bind finds both children by id and either returns a binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.util.imgedit.ImgEditView;

public final class ImageEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImgEditView imageEditCanvas;

  @NonNull
  public final ViewSwitcher vsOption;

  private ImageEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImgEditView imageEditCanvas, @NonNull ViewSwitcher vsOption) {
    this.rootView = rootView;
    this.imageEditCanvas = imageEditCanvas;
    this.vsOption = vsOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. false makes
    // inflate return the layout's own root rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.image_edit_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_edit_canvas;
      ImgEditView imageEditCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imageEditCanvas == null) {
        break missingId;
      }

      id = R.id.vs_option;
      ViewSwitcher vsOption = ViewBindings.findChildViewById(rootView, id);
      if (vsOption == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new ImageEditLayoutBinding((FrameLayout) rootView, imageEditCanvas, vsOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
