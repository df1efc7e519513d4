/*
 * Binds the item_interview_img_layout layout: a LinearLayout root around one AddImageItemView.
 * Both inflate overloads end in bind, which returns the binding when img_iv is present and
 * otherwise throws a NullPointerException naming that id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.view.addImage.AddImageItemView;

public final class ItemInterviewImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddImageItemView imgIv;

  private ItemInterviewImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AddImageItemView imgIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewImgLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single required child, any failure in bind always names img_iv.
      id = R.id.img_iv;
      AddImageItemView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs only after img_iv is found.
      return new ItemInterviewImgLayoutBinding((LinearLayout) rootView, imgIv);
    }
    // Reached only when the img_iv lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
