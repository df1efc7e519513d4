/*
 * Gives typed access to the views of the dialog_list_data layout. Its RelativeLayout root holds a
 * search row with an EditText, a title bar, a RecyclerView and several text views. Both inflate
 * overloads end in bind, which finds every child by id before the private constructor runs, so no
 * instance is built with a view missing. The fields are final and set once, and getRoot returns
 * the root that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogListDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvDataList;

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

  /**
   * Private, so bind is the only way in and every argument comes from the same root.
   */
  private DialogListDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView rvDataList, @NonNull TextView textViewCancel,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle,
      @NonNull View txtDivider, @NonNull EditText txtSearchContactor) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutTitle = layoutTitle;
    this.rvDataList = rvDataList;
    this.textViewCancel = textViewCancel;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
    this.txtSearchContactor = txtSearchContactor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root tag's own
    // layout attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that matching LayoutParams are made. Attaching is done by hand
    // below, so inflate returns the layout's own root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_list_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListDataBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is reset before each lookup, so after a break it holds the first id not found. With only
    // txtConfirm missing, the five lookups before it pass and the error names txtConfirm.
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

      id = R.id.rvDataList;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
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

      // The root must be a RelativeLayout; any other type fails on this cast rather than with the
      // missing-view error.
      return new DialogListDataBinding((RelativeLayout) rootView, layoutInputSearch, layoutTitle,
          rvDataList, textViewCancel, txtCancel, txtConfirm, txtDialogTitle, txtDivider,
          txtSearchContactor);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
