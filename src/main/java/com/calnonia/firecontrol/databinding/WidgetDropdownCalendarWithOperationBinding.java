/*
 * Binds the dropdown calendar widget layout: a LinearLayout root holding a CalendarView, a
 * ConstraintLayout, an operation row with confirm and reset text views, and a plain View. inflate
 * creates R.layout.widget_dropdown_calendar_with_operation unattached, optionally adds it to a
 * parent, and calls bind. bind resolves all six children by ID in a fixed order and builds the
 * binding only when each is found. Otherwise it throws NullPointerException naming the first ID it
 * could not resolve. The fields are final, so a binding refers to one view tree for its lifetime.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.widget.calendar.CalendarView;

public final class WidgetDropdownCalendarWithOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View view;

  private WidgetDropdownCalendarWithOperationBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clList,
      @NonNull LinearLayout llOperation, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View view) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clList = clList;
    this.llOperation = llOperation;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownCalendarWithOperationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning the widget as a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownCalendarWithOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach so that bind receives the widget root rather than
    // the parent; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_dropdown_calendar_with_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownCalendarWithOperationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run calendar_view, cl_list, ll_operation, tv_confirm, tv_reset, view; a break at any
    // step skips the rest, so for a tree lacking both tv_reset and view only tv_reset is reported.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // ID that is not a CalendarView throws ClassCastException here rather than breaking out.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the root is cast to LinearLayout.
      return new WidgetDropdownCalendarWithOperationBinding((LinearLayout) rootView, calendarView,
          clList, llOperation, tvConfirm, tvReset, view);
    }
    // id holds the ID whose lookup broke out of the block, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
