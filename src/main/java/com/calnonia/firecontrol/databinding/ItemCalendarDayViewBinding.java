/*
 * Binds the item_calendar_day_view layout, a ConstraintLayout that holds a day TextView and two
 * plain views, with plain view lookups instead of data binding. inflate always inflates without
 * attaching, then adds the root itself when asked, and ends in bind. bind looks up each required
 * child in turn and throws if one is missing. The constructor is private, so bind is the only way
 * to get an instance.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;

public final class ItemCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private ItemCalendarDayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay,
      @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params while letting
    // the caller choose whether to attach; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayViewBinding bind(@NonNull View rootView) {
    // id holds the id being searched for, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        // For example, if tv_day is found but view_end is not, id is R.id.view_end when the block
        // exits, and the message names it.
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the ConstraintLayout at the root of the layout.
      return new ItemCalendarDayViewBinding((ConstraintLayout) rootView, tvDay, viewEnd, viewStart);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
