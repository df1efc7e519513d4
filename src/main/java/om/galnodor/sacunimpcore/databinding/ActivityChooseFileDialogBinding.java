/*
 * Holds typed references to the views of the activity_choose_file_dialog layout: a RelativeLayout
 * root, four TextViews and a LinearLayout. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks each child up by id and builds the binding only when all five are
 * found.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class ActivityChooseFileDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView canceBtn;

  public final TextView chooseCamera;

  public final TextView chooseFile;

  public final TextView choosePhoto;

  public final LinearLayout llRoot;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityChooseFileDialogBinding(RelativeLayout rootView,
      TextView canceBtn, TextView chooseCamera, TextView chooseFile,
      TextView choosePhoto, LinearLayout llRoot) {
    this.rootView = rootView;
    this.canceBtn = canceBtn;
    this.chooseCamera = chooseCamera;
    this.chooseFile = chooseFile;
    this.choosePhoto = choosePhoto;
    this.llRoot = llRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChooseFileDialogBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityChooseFileDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens below through addView,
    // and bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.activity_choose_file_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChooseFileDialogBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in a fixed order starting with cance_btn, so when several views are missing only
    // the first is reported.
    missingId: {
      id = R.id.cance_btn;
      TextView canceBtn = ViewBindings.findChildViewById(rootView, id);
      if (canceBtn == null) {
        break missingId;
      }

      id = R.id.choose_camera;
      TextView chooseCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = R.id.choose_file;
      TextView chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      TextView choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityChooseFileDialogBinding((RelativeLayout) rootView, canceBtn, chooseCamera,
          chooseFile, choosePhoto, llRoot);
    }
    // For example, with choose_file absent, id still holds R.id.choose_file, and the message ends
    // with its resource name in the form package:id/choose_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
