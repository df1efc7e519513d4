/*
 * Gives typed access to the dialog_noticetitle layout: a title TextView, a content TextView,
 * cancel and enter Buttons and two Guidelines, all in a ConstraintLayout root. Each inflate
 * overload ends in bind, which checks the six children in a fixed order. bind then hands them with
 * the root to the private constructor, or throws for the first one absent. The resulting holder is
 * immutable, and its container field is the root itself.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogNoticetitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button enter;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTitle;

  private DialogNoticetitleBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull ConstraintLayout container, @NonNull Button enter, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull TextView noticeContent,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.enter = enter;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticetitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root for bind. Attaching, if
    // asked for, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_noticetitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticetitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // The order of checks decides which id the error reports. If both enter and notice_title are
    // missing, enter is met first and its id is the one named.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is reused as container instead of being looked up, so it adds no missing-view
      // case. A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new DialogNoticetitleBinding((ConstraintLayout) rootView, cancel, container, enter,
          guideline8, guideline9, noticeContent, noticeTitle);
    }
    // Turns the numeric id held at the break into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
