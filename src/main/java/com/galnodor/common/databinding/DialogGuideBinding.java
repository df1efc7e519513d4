/*
 * Binds the dialog_guide layout to typed fields. bind searches for four required descendants and
 * also stores the root itself as the guidlediologRvRoot field. A descendant that cannot be found
 * ends binding with a NullPointerException naming it. Otherwise the private constructor receives
 * the root twice, once as rootView and once as guidlediologRvRoot.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guidlediologImvClose;

  @NonNull
  public final RecyclerView guidlediologRvInfo;

  /**
   * Same object as rootView: bind assigns the root to it rather than searching, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout guidlediologRvRoot;

  @NonNull
  public final TextView guidlediologTvTitle;

  @NonNull
  public final View txtDividerContactor;

  private DialogGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guidlediologImvClose, @NonNull RecyclerView guidlediologRvInfo,
      @NonNull RelativeLayout guidlediologRvRoot, @NonNull TextView guidlediologTvTitle,
      @NonNull View txtDividerContactor) {
    this.rootView = rootView;
    this.guidlediologImvClose = guidlediologImvClose;
    this.guidlediologRvInfo = guidlediologRvInfo;
    this.guidlediologRvRoot = guidlediologRvRoot;
    this.guidlediologTvTitle = guidlediologTvTitle;
    this.txtDividerContactor = txtDividerContactor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and root is attached below only on request; a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guidlediolog_imv_close;
      ImageView guidlediologImvClose = ViewBindings.findChildViewById(rootView, id);
      if (guidlediologImvClose == null) {
        break missingId;
      }

      id = R.id.guidlediolog_rv_info;
      RecyclerView guidlediologRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidlediologRvInfo == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this step cannot break and leaves
      // id unchanged; a root that is not a RelativeLayout throws ClassCastException here, before
      // the last two lookups run.
      RelativeLayout guidlediologRvRoot = (RelativeLayout) rootView;

      id = R.id.guidlediolog_tv_title;
      TextView guidlediologTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidlediologTvTitle == null) {
        break missingId;
      }

      id = R.id.txtDividerContactor;
      View txtDividerContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerContactor == null) {
        break missingId;
      }

      return new DialogGuideBinding((RelativeLayout) rootView, guidlediologImvClose,
          guidlediologRvInfo, guidlediologRvRoot, guidlediologTvTitle, txtDividerContactor);
    }
    // id names the failed lookup; e.g. if guidlediolog_tv_title is absent after the first two
    // lookups and the cast succeed, the message names it and txtDividerContactor is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
