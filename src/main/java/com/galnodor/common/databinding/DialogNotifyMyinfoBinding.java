/*
 * Gives typed access to the dialog_notify_myinfo layout: title and content TextViews, an enter
 * Button and a close ImageView inside a RelativeLayout root. Both inflate overloads inflate the
 * layout and route its root to bind. bind resolves the four children by id and builds an immutable
 * holder, or throws naming the first id it could not find. The container field and getRoot both
 * return that root.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogNotifyMyinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView notifymyinfodialogContent;

  @NonNull
  public final Button notifymyinfodialogEnter;

  @NonNull
  public final ImageView notifymyinfodialogImvClose;

  @NonNull
  public final TextView notifymyinfodialogTitle;

  /**
   * Private, so every instance comes from bind with views taken from one root.
   */
  private DialogNotifyMyinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView notifymyinfodialogContent,
      @NonNull Button notifymyinfodialogEnter, @NonNull ImageView notifymyinfodialogImvClose,
      @NonNull TextView notifymyinfodialogTitle) {
    this.rootView = rootView;
    this.container = container;
    this.notifymyinfodialogContent = notifymyinfodialogContent;
    this.notifymyinfodialogEnter = notifymyinfodialogEnter;
    this.notifymyinfodialogImvClose = notifymyinfodialogImvClose;
    this.notifymyinfodialogTitle = notifymyinfodialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater, so root is the layout's own root for bind. The
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_notify_myinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyMyinfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root itself serves as container, so no lookup and no id assignment happen for it. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.notifymyinfodialog_content;
      TextView notifymyinfodialogContent = ViewBindings.findChildViewById(rootView, id);
      if (notifymyinfodialogContent == null) {
        break missingId;
      }

      id = R.id.notifymyinfodialog_enter;
      Button notifymyinfodialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (notifymyinfodialogEnter == null) {
        break missingId;
      }

      // Checked after content and enter. If the close image is the only child missing, the two
      // earlier lookups pass and the error names notifymyinfodialog_imv_close.
      id = R.id.notifymyinfodialog_imv_close;
      ImageView notifymyinfodialogImvClose = ViewBindings.findChildViewById(rootView, id);
      if (notifymyinfodialogImvClose == null) {
        break missingId;
      }

      id = R.id.notifymyinfodialog_title;
      TextView notifymyinfodialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifymyinfodialogTitle == null) {
        break missingId;
      }

      return new DialogNotifyMyinfoBinding((RelativeLayout) rootView, container,
          notifymyinfodialogContent, notifymyinfodialogEnter, notifymyinfodialogImvClose,
          notifymyinfodialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
