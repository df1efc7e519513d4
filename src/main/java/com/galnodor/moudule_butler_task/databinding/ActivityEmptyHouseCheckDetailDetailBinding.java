/*
 * Inflates the layout activity_empty_house_check_detail_detail under a LinearLayout root and binds
 * three descendant views by ID. Both inflate methods route through bind. bind builds the object
 * only when all three views exist, and otherwise throws a NullPointerException naming the first
 * missing ID.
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

import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;

public final class ActivityEmptyHouseCheckDetailDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts to this type, so any other root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddTextAndImageViewContainDialog aaiv;

  @NonNull
  public final CommentsWithImgView cwiv;

  @NonNull
  public final StringPickerView spvHouseStatus;

  /**
   * Reached only from bind after every lookup succeeds, so all three view fields are non-null.
   */
  private ActivityEmptyHouseCheckDetailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AddTextAndImageViewContainDialog aaiv, @NonNull CommentsWithImgView cwiv,
      @NonNull StringPickerView spvHouseStatus) {
    this.rootView = rootView;
    this.aaiv = aaiv;
    this.cwiv = cwiv;
    this.spvHouseStatus = spvHouseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, leaving the root's layout_ attributes unresolved into
   * LayoutParams.
   */
  @NonNull
  public static ActivityEmptyHouseCheckDetailDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the call returns the new root instead of parent, then
   * attaches it by hand when requested. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static ActivityEmptyHouseCheckDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty_house_check_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run aaiv, then cwiv, then spv_house_status, and id always holds the one in progress.
   * If cwiv is missing, the break leaves id at R.id.cwiv and that name goes into the message.
   */
  @NonNull
  public static ActivityEmptyHouseCheckDetailDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.aaiv;
      AddTextAndImageViewContainDialog aaiv = ViewBindings.findChildViewById(rootView, id);
      if (aaiv == null) {
        break missingId;
      }

      id = R.id.cwiv;
      CommentsWithImgView cwiv = ViewBindings.findChildViewById(rootView, id);
      if (cwiv == null) {
        break missingId;
      }

      id = R.id.spv_house_status;
      StringPickerView spvHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (spvHouseStatus == null) {
        break missingId;
      }

      return new ActivityEmptyHouseCheckDetailDetailBinding((LinearLayout) rootView, aaiv, cwiv,
          spvHouseStatus);
    }
    // Resolves the numeric ID to its resource name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
