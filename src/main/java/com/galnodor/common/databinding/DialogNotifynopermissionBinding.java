/*
 * Gives typed access to the dialog_notifynopermission layout: title, content and enter TextViews
 * plus two ImageViews under a RelativeLayout root. The inflate overloads create the layout and
 * pass its root to bind. bind finds the five children in a fixed order and builds the holder
 * through the private constructor, or throws naming the first id not found. Every field is final,
 * and the container field refers to the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogNotifynopermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView notifydialogContent;

  /**
   * Held as a TextView. The assignment in bind fails with ClassCastException if the view with this
   * id is of an unrelated type.
   */
  @NonNull
  public final TextView notifydialogEnter;

  @NonNull
  public final ImageView notifydialogImageview;

  @NonNull
  public final ImageView notifydialogImvClose;

  @NonNull
  public final TextView notifydialogTitle;

  private DialogNotifynopermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView notifydialogContent,
      @NonNull TextView notifydialogEnter, @NonNull ImageView notifydialogImageview,
      @NonNull ImageView notifydialogImvClose, @NonNull TextView notifydialogTitle) {
    this.rootView = rootView;
    this.container = container;
    this.notifydialogContent = notifydialogContent;
    this.notifydialogEnter = notifydialogEnter;
    this.notifydialogImageview = notifydialogImageview;
    this.notifydialogImvClose = notifydialogImvClose;
    this.notifydialogTitle = notifydialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifynopermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifynopermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the next step, which calls
    // addView on the parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_notifynopermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifynopermissionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Cast from the root rather than looked up, so it cannot be reported missing. Only a root
      // that is not a RelativeLayout makes it fail.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.notifydialog_content;
      TextView notifydialogContent = ViewBindings.findChildViewById(rootView, id);
      if (notifydialogContent == null) {
        break missingId;
      }

      id = R.id.notifydialog_enter;
      TextView notifydialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (notifydialogEnter == null) {
        break missingId;
      }

      // If this image and the title are both absent, the lookup here breaks first and the error
      // names notifydialog_imageview.
      id = R.id.notifydialog_imageview;
      ImageView notifydialogImageview = ViewBindings.findChildViewById(rootView, id);
      if (notifydialogImageview == null) {
        break missingId;
      }

      id = R.id.notifydialog_imv_close;
      ImageView notifydialogImvClose = ViewBindings.findChildViewById(rootView, id);
      if (notifydialogImvClose == null) {
        break missingId;
      }

      id = R.id.notifydialog_title;
      TextView notifydialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifydialogTitle == null) {
        break missingId;
      }

      return new DialogNotifynopermissionBinding((RelativeLayout) rootView, container,
          notifydialogContent, notifydialogEnter, notifydialogImageview, notifydialogImvClose,
          notifydialogTitle);
    }
    // Builds the message from the full resource name of the id that was being looked up when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
