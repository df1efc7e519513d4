/*
 * Holds typed references to the views of the dialog_close_reason layout: a RelativeLayout root
 * with a search row, a RecyclerView, a cancel TextView, a divider, a search EditText and a
 * WheelView. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up every child and builds the object
 * only when all six are present. The fields are final and set once in the private constructor, so
 * a finished binding never holds a null view.
 */
package com.galnodor.workorder.databinding;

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

import com.contrarywind.view.WheelView;
import com.galnodor.workorder.R;

public final class DialogCloseReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final View txtDividerContactor;

  @NonNull
  public final EditText txtSearchContactor;

  @NonNull
  public final WheelView wheelReason;

  /**
   * Only reachable from bind, which has already checked each argument against null.
   */
  private DialogCloseReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull RecyclerView reasonList,
      @NonNull TextView textViewCancel, @NonNull View txtDividerContactor,
      @NonNull EditText txtSearchContactor, @NonNull WheelView wheelReason) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.reasonList = reasonList;
    this.textViewCancel = textViewCancel;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearchContactor = txtSearchContactor;
    this.wheelReason = wheelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static DialogCloseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params, and attaching
    // is done by hand below; that step needs a non-null parent when attachToParent is true,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_close_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseReasonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order shown, and the first null one breaks out with id still set to that
    // view. So when several are missing, only the earliest is reported: layoutInputSearch before
    // reason_list, and so on.
    missingId: {
      id = R.id.layoutInputSearch;
      LinearLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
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

      id = R.id.wheelReason;
      WheelView wheelReason = ViewBindings.findChildViewById(rootView, id);
      if (wheelReason == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DialogCloseReasonBinding((RelativeLayout) rootView, layoutInputSearch, reasonList,
          textViewCancel, txtDividerContactor, txtSearchContactor, wheelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
