/*
 * Binds the views of the dialog_choose_upgrader layout to typed fields: a search area with an edit
 * text and its own cancel text, two separate recycler lists with a text field each, and a title
 * bar with cancel and confirm texts. inflate builds the view tree and passes its root to bind.
 * bind resolves fifteen child ids one after another. It returns an instance only when every one
 * resolves; otherwise it throws for the first absent id. All fields are final and set once by the
 * private constructor, so they never change for the life of a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseUpgraderBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutInputSearch;

  @NonNull
  public final LinearLayout layoutMemberList;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvUpgraderFirst;

  @NonNull
  public final RecyclerView rvUpgraderSecond;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever widget type holds this id.
   */
  @NonNull
  public final View txtDividerContactor;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  @NonNull
  public final TextView txtUpgraderOne;

  @NonNull
  public final TextView txtUpgraderTwo;

  private DialogChooseUpgraderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutEditText, @NonNull RelativeLayout layoutInputSearch,
      @NonNull LinearLayout layoutMemberList, @NonNull ConstraintLayout layoutSearch,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvUpgraderFirst,
      @NonNull RecyclerView rvUpgraderSecond, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle,
      @NonNull View txtDividerContactor, @NonNull EditText txtSearch,
      @NonNull TextView txtSearchCancel, @NonNull TextView txtUpgraderOne,
      @NonNull TextView txtUpgraderTwo) {
    this.rootView = rootView;
    this.layoutEditText = layoutEditText;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutMemberList = layoutMemberList;
    this.layoutSearch = layoutSearch;
    this.layoutTitle = layoutTitle;
    this.rvUpgraderFirst = rvUpgraderFirst;
    this.rvUpgraderSecond = rvUpgraderSecond;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
    this.txtUpgraderOne = txtUpgraderOne;
    this.txtUpgraderTwo = txtUpgraderTwo;
  }

  /**
   * Returns the root as a RelativeLayout rather than the interface's View, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no LayoutParams from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogChooseUpgraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUpgraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is left to the addView
    // step so it happens once, under the caller's flag.
    View root = inflater.inflate(R.layout.dialog_choose_upgrader, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUpgraderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. A break keeps its last value, which names the
    // missing view.
    int id;
    missingId: {
      id = R.id.layoutEditText;
      // The lookup searches only below rootView, never rootView itself. It yields null for a root
      // that is not a ViewGroup, so such a root stops at this first id.
      ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutInputSearch;
      // The result is cast to the declared type on assignment. If the view under this id is not a
      // RelativeLayout, a ClassCastException is thrown here instead of the missing-view error.
      RelativeLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.layoutMemberList;
      LinearLayout layoutMemberList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberList == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvUpgraderFirst;
      RecyclerView rvUpgraderFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgraderFirst == null) {
        break missingId;
      }

      id = R.id.rvUpgraderSecond;
      RecyclerView rvUpgraderSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgraderSecond == null) {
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

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSearchCancel;
      TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCancel == null) {
        break missingId;
      }

      id = R.id.txtUpgraderOne;
      TextView txtUpgraderOne = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgraderOne == null) {
        break missingId;
      }

      id = R.id.txtUpgraderTwo;
      TextView txtUpgraderTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgraderTwo == null) {
        break missingId;
      }

      // Casting the root is the last step. A root of another ViewGroup type passes all fifteen
      // lookups and only then fails with ClassCastException.
      return new DialogChooseUpgraderBinding((RelativeLayout) rootView, layoutEditText,
          layoutInputSearch, layoutMemberList, layoutSearch, layoutTitle, rvUpgraderFirst,
          rvUpgraderSecond, txtCancel, txtConfirm, txtDialogTitle, txtDividerContactor, txtSearch,
          txtSearchCancel, txtUpgraderOne, txtUpgraderTwo);
    }
    // getResourceName turns the saved id into its package:type/entry name. For example, a missing
    // txtSearchCancel produces a name ending in id/txtSearchCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing lookup in the order above is reported, even if later ones would fail
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
