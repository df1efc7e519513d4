/*
 * Binds the item_calendar_view layout, a LinearLayout root with one required day TextView. inflate
 * inflates without attaching, adds the root to the parent when asked, and then calls bind. bind
 * finds the TextView or throws, naming the missing id. bind is the only way to build an instance.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;

public final class ItemCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  private ItemCalendarViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent layout params while the caller
    // chooses whether to attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_day;
    TextView tvDay = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_day child throws a NullPointerException whose message holds the id's resource
    // name.
    if (tvDay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be the LinearLayout root of this layout.
    return new ItemCalendarViewBinding((LinearLayout) rootView, tvDay);
  }
}
