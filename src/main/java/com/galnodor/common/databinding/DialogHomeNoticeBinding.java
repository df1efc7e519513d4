/*
 * Binds the dialog_home_notice layout to typed fields for a close icon, a title, a content text
 * and a scroll container. The flow runs from inflate to bind and then to the private constructor.
 * bind searches for the four views in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The root is cast to RelativeLayout only after all four are found.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeNoticeCloseIcon;

  @NonNull
  public final TextView homeNoticeContent;

  /**
   * Bound separately from homeNoticeContent; bind only checks that each ID exists somewhere under
   * the root, not how the two views are nested.
   */
  @NonNull
  public final ScrollView homeNoticeScroll;

  @NonNull
  public final TextView homeNoticeTitle;

  private DialogHomeNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeNoticeCloseIcon, @NonNull TextView homeNoticeContent,
      @NonNull ScrollView homeNoticeScroll, @NonNull TextView homeNoticeTitle) {
    this.rootView = rootView;
    this.homeNoticeCloseIcon = homeNoticeCloseIcon;
    this.homeNoticeContent = homeNoticeContent;
    this.homeNoticeScroll = homeNoticeScroll;
    this.homeNoticeTitle = homeNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so root remains the layout's top view; with attachToParent
    // true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw that follows it.
    missingId: {
      id = R.id.home_notice_close_icon;
      ImageView homeNoticeCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeCloseIcon == null) {
        break missingId;
      }

      id = R.id.home_notice_content;
      TextView homeNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeContent == null) {
        break missingId;
      }

      // Looked up as a ScrollView; another widget type with this ID throws ClassCastException at
      // the assignment rather than reaching the missing-ID message.
      id = R.id.home_notice_scroll;
      ScrollView homeNoticeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeScroll == null) {
        break missingId;
      }

      id = R.id.home_notice_title;
      TextView homeNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeTitle == null) {
        break missingId;
      }

      return new DialogHomeNoticeBinding((RelativeLayout) rootView, homeNoticeCloseIcon,
          homeNoticeContent, homeNoticeScroll, homeNoticeTitle);
    }
    // id still holds the failed ID; e.g. if only home_notice_title is absent, the first three
    // lookups succeed and the message names home_notice_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
