/*
 * Connects ClientUserFragment's six view fields to the layout and routes clicks on the profile,
 * address and meal rows to its onViewClicked. The three clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the target's fields.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.staff.R;

public class ClientUserFragment_ViewBinding implements Unbinder {
  private ClientUserFragment target;

  /**
   * These three references stay valid after the target's fields are cleared, so unbind can still
   * remove the click listeners.
   */
  private View infoLlView;

  private View hAddressView;

  private View hMealView;

  public ClientUserFragment_ViewBinding(final ClientUserFragment target, View source) {
    this.target = target;

    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.userNme = Utils.findRequiredViewAsType(source, R.id.userNme, "field 'userNme'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    View view;
    // Finds the view first and only then casts it, so the same view can serve as both field and
    // click source; the message string names both uses for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.infoLl, "field 'infoLl' and method 'onViewClicked'");
    target.infoLl = Utils.castView(view, R.id.infoLl, "field 'infoLl'", RelativeLayout.class);
    infoLlView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and passes
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hAddress, "field 'hAddress' and method 'onViewClicked'");
    target.hAddress = Utils.castView(view, R.id.hAddress, "field 'hAddress'", LinearLayout.class);
    hAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hMeal, "field 'hMeal' and method 'onViewClicked'");
    target.hMeal = Utils.castView(view, R.id.hMeal, "field 'hMeal'", LinearLayout.class);
    hMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientUserFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.userNme = null;
    target.userPhone = null;
    target.infoLl = null;
    target.hAddress = null;
    target.hMeal = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment.
    infoLlView.setOnClickListener(null);
    infoLlView = null;
    hAddressView.setOnClickListener(null);
    hAddressView = null;
    hMealView.setOnClickListener(null);
    hMealView = null;
  }
}
