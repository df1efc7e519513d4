/*
 * Binds the dialog_full_date layout, which holds three WheelView widgets plus title, cancel,
 * confirm and divider views, to typed fields. inflate builds the tree and passes it to bind. bind
 * finds eight required descendants in a fixed order and throws NullPointerException naming the
 * first absent one. Otherwise bind builds the binding with the root cast to RelativeLayout. The
 * object only stores references; it neither configures the wheels nor relates their values.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.galnodor.common.R;

public final class DialogFullDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View txtDivider;

  /**
   * The three wheels are exposed as separate fields with no link between them here; any coupling
   * of day, month and year values happens outside this class.
   */
  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelYear;

  private DialogFullDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle, @NonNull View txtDivider,
      @NonNull WheelView wheelDay, @NonNull WheelView wheelMonth, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root the layout's own top view;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_full_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that comes back null breaks out to the throw after this block; the block itself
    // only ends in the return.
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      // The wheels are checked day, month, year, so if both wheelDay and wheelYear are absent the
      // message names wheelDay, the first one checked.
      id = R.id.wheelDay;
      WheelView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheelMonth;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheelYear;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a top view that is not a
      // RelativeLayout ends in ClassCastException instead of the missing-ID message.
      return new DialogFullDateBinding((RelativeLayout) rootView, layoutTitle, txtCancel,
          txtConfirm, txtDialogTitle, txtDivider, wheelDay, wheelMonth, wheelYear);
    }
    // id holds the last ID assigned before the break, which is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
