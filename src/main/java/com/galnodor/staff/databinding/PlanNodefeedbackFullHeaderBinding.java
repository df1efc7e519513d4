/*
 * Gives typed access to the plan_nodefeedback_full_header layout: a RelativeLayout root, also
 * exposed as layoutHeader, with a back text and a header text. bind takes layoutHeader by casting
 * the root, looks up txtBack then txtHeader, and throws naming the first missing one. Both inflate
 * overloads inflate the layout and pass its root to bind.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class PlanNodefeedbackFullHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same reference as rootView; it is never searched for by id.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtHeader;

  private PlanNodefeedbackFullHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView txtBack,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtBack = txtBack;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanNodefeedbackFullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanNodefeedbackFullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent's layout parameters but left detached, so bind sees the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.plan_nodefeedback_full_header, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanNodefeedbackFullHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // The cast runs before the lookups, so a wrong root type throws ClassCastException before
      // any missing child is reported.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object, which is stored in
      // rootView and in layoutHeader.
      return new PlanNodefeedbackFullHeaderBinding((RelativeLayout) rootView, layoutHeader, txtBack,
          txtHeader);
    }
    // id holds the id of the failed lookup, since the lookups stop there. For example, it is
    // R.id.txtBack when the back text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
