/*
 * Binds a dialog layout with one button: a LinearLayout body holding a title, a message and an OK
 * text, all under a RelativeLayout root. The inflate methods and bind follow the same path. bind
 * finds the four children by ID in the order body, message, OK, title, and throws a
 * NullPointerException naming the first one that is missing.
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
 * A view binding for {@code layout/system_dialog_one_button.xml}
 */
public final class SystemDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * The message text. It shares its tv_message ID with the two-button dialog layout.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private SystemDialogOneButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvMessage, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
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
  public static SystemDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. Passing false keeps the returned view
    // as the layout root for bind, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.system_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDialogOneButtonBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress, so that after the labeled block it can identify
    // the missing view.
    int id;
    missingId: {
      id = R.id.ll_main;
      // Each null result breaks out of the block and skips the lookups that follow it. If the body
      // container is missing, for example, the three text views are never searched for.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      // Reached only with all four views present. The root must be a RelativeLayout for this cast
      // to succeed.
      return new SystemDialogOneButtonBinding((RelativeLayout) rootView, llMain, tvMessage, tvOk,
          tvTitle);
    }
    // Produces a message ending in a name such as id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
