/*
 * Binds the views of the dialog_choose_contact layout to typed fields: a search box, a contact
 * list, a no-data panel with a button, and title-bar cancel and confirm texts. Both inflate
 * overloads end in bind. bind looks up each required child id in a fixed order. It either builds
 * an instance holding all of them or throws, naming the first id it could not find. The
 * constructor is private, so every instance comes from bind and holds only non-null views.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final Button noDataEnter;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView showmessage;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Typed as plain View, so a widget of any type that carries this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View txtDividerContactor;

  @NonNull
  public final EditText txtSearchContactor;

  private DialogChooseContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull LinearLayout layoutInputSearch,
      @NonNull RelativeLayout layoutTitle, @NonNull Button noDataEnter,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView rvContact,
      @NonNull TextView showmessage, @NonNull TextView textViewCancel, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle,
      @NonNull View txtDividerContactor, @NonNull EditText txtSearchContactor) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutTitle = layoutTitle;
    this.noDataEnter = noDataEnter;
    this.noDataLayout = noDataLayout;
    this.rvContact = rvContact;
    this.showmessage = showmessage;
    this.textViewCancel = textViewCancel;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearchContactor = txtSearchContactor;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so its layout_ attributes
   * take effect only once a container adds it.
   */
  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams from the parent's type while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_choose_contact, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseContactBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block leaves it holding the
    // first missing view's id for the message after the block.
    int id;
    missingId: {
      id = R.id.dataLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails here on
      // dataLayout.
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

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

      id = R.id.noDataEnter;
      Button noDataEnter = ViewBindings.findChildViewById(rootView, id);
      if (noDataEnter == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.showmessage;
      TextView showmessage = ViewBindings.findChildViewById(rootView, id);
      if (showmessage == null) {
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

      id = R.id.txtDividerContactor;
      View txtDividerContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerContactor == null) {
        break missingId;
      }

      id = R.id.txtSearchContactor;
      EditText txtSearchContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchContactor == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a ViewGroup root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new DialogChooseContactBinding((RelativeLayout) rootView, dataLayout,
          layoutInputSearch, layoutTitle, noDataEnter, noDataLayout, rvContact, showmessage,
          textViewCancel, txtCancel, txtConfirm, txtDialogTitle, txtDividerContactor,
          txtSearchContactor);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so a
    // layout lacking rvContact yields a message ending in id/rvContact.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so when several views are missing only the earliest in the
    // order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
