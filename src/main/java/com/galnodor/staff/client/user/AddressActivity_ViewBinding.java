/*
 * Binds AddressActivity's view fields to views in a source hierarchy and sends clicks on the back
 * and bottom views to the activity's onViewClicked. Both clickable views are also kept here, so
 * unbind can detach their listeners after clearing the activity's fields. A second unbind call
 * throws.
 */
package com.galnodor.staff.client.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallato.parkcontrol.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View ivBackView;

  private View bottomView;

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivBack is absent from source; the string describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    // top and bottom come from com.brirador.rcwz.R. The other ids come from the app's R.
    target.top = Utils.findRequiredViewAsType(source, com.brirador.rcwz.R.id.top, "field 'top'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.brirador.rcwz.R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, com.brirador.rcwz.R.id.bottom, "field 'bottom'", LinearLayout.class);
    bottomView = view;
    // Debounced like the back button, and forwards to the same handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only bound here; no adapter or layout manager is set on it.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any repeat call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.reTitle = null;
    target.top = null;
    target.bottom = null;
    target.addressView = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
