/*
 * Binds the include_up_down_desc layout: a LinearLayout root holding an upper and a lower
 * TextView. inflate builds the tree and calls bind. bind looks up both text views and returns a
 * binding, or throws a NullPointerException that names the first missing id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class IncludeUpDownDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownDesc;

  @NonNull
  public final TextView tvUpDesc;

  private IncludeUpDownDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDownDesc,
      @NonNull TextView tvUpDesc) {
    this.rootView = rootView;
    this.tvDownDesc = tvDownDesc;
    this.tvUpDesc = tvUpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpDownDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpDownDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_up_down_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpDownDescBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lower description is resolved before the upper one. So if a layout lacks both, the
      // message names tv_down_desc, not tv_up_desc.
      id = R.id.tv_down_desc;
      TextView tvDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDownDesc == null) {
        break missingId;
      }

      id = R.id.tv_up_desc;
      TextView tvUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both children are found, so
      // missing ids are always reported before a wrong root type.
      return new IncludeUpDownDescBinding((LinearLayout) rootView, tvDownDesc, tvUpDesc);
    }
    // The id left in id is the one that failed; getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
