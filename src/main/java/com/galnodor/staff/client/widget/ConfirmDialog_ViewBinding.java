/*
 * Binds ConfirmDialog's view fields. The constructor looks up each view in the given root by id
 * and writes it into the dialog's package-visible fields. unbind clears those fields again.
 */
package com.galnodor.staff.client.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solnevo.sdk.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes ButterKnife throw, and the message names
    // the field.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, com.galnodor.staff.R.id.cancel, "field 'cancel'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, com.galnodor.staff.R.id.view_line, "field 'viewLine'");
    target.confirm = Utils.findRequiredViewAsType(source, com.galnodor.staff.R.id.confirm, "field 'confirm'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws instead of running again.
    this.target = null;

    target.message = null;
    target.cancel = null;
    target.viewLine = null;
    target.confirm = null;
    target.title = null;
  }
}
