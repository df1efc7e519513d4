/*
 * Binds a two-button dialog layout: the one-button dialog's body, title, message and OK text plus
 * a cancel text, under a RelativeLayout root. Callers get the binding either from inflate or by
 * passing an existing root to bind. bind checks five child IDs in a fixed order and builds the
 * binding only when all of them are present, so every public field is non-null once it returns.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code layout/system_dialog_two_button.xml}
 */
public final class SystemDialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Only this layout has the cancel button. The other four child IDs are the same ones the
   * one-button dialog uses.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private SystemDialogTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind sees the RelativeLayout root and not the parent.
    // attachToParent then decides whether the view is added to the parent with addView.
    View root = inflater.inflate(R.layout.system_dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDialogTwoButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here first, so that the exception path can report which of the
    // five views was not found.
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Checked second, after the body container. A layout without a cancel view therefore fails
      // here, and the message, OK and title lookups never run.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new SystemDialogTwoButtonBinding((RelativeLayout) rootView, llMain, tvCancel,
          tvMessage, tvOk, tvTitle);
    }
    // Turns the failed ID into text such as package:id/tv_cancel, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
