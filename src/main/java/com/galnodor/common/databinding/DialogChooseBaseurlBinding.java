/*
 * Binds the dialog_choose_baseurl layout: a RelativeLayout root with a title area, cancel and
 * confirm texts, a divider, a search input inside a LinearLayout, and one WheelView named
 * wheelSource. Either inflate overload inflates the layout and passes the root to bind. bind
 * verifies nine children in field order and returns the binding only if all exist. Otherwise it
 * throws with the first missing id's resource name. Callers read the public final fields directly.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.galnodor.common.R;

public final class DialogChooseBaseurlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to RelativeLayout only at the end, so a wrong root type shows
   * up only when all nine children are present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View txtDivider;

  @NonNull
  public final EditText txtSearchContactor;

  @NonNull
  public final WheelView wheelSource;

  /**
   * Private, so every binding comes from bind with all views checked for null.
   */
  private DialogChooseBaseurlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView textViewCancel, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtDialogTitle, @NonNull View txtDivider,
      @NonNull EditText txtSearchContactor, @NonNull WheelView wheelSource) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutTitle = layoutTitle;
    this.textViewCancel = textViewCancel;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
    this.txtSearchContactor = txtSearchContactor;
    this.wheelSource = wheelSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBaseurlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBaseurlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent. parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.dialog_choose_baseurl, parent, false);
    // Attachment precedes bind, so a layout with a missing view stays added to parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBaseurlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out leaves id holding the view that was not found. The return at the end is reached
    // only when all nine lookups succeed.
    missingId: {
      id = R.id.layoutInputSearch;
      LinearLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txtSearchContactor;
      EditText txtSearchContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchContactor == null) {
        break missingId;
      }

      id = R.id.wheelSource;
      WheelView wheelSource = ViewBindings.findChildViewById(rootView, id);
      if (wheelSource == null) {
        break missingId;
      }

      return new DialogChooseBaseurlBinding((RelativeLayout) rootView, layoutInputSearch,
          layoutTitle, textViewCancel, txtCancel, txtConfirm, txtDialogTitle, txtDivider,
          txtSearchContactor, wheelSource);
    }
    // Example: if txtSearchContactor is absent, id holds R.id.txtSearchContactor, wheelSource is
    // never looked up, and the message names package:id/txtSearchContactor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
