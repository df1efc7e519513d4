/*
 * Connects the views of a given source view to AddAddressActivity_temp's annotated fields, failing
 * if any of the ids is absent or has the wrong type. The save button and the location row both get
 * debounced click listeners that forward to onViewClicked. unbind clears the fields and listeners
 * and can run only once per binding.
 */
package com.galnodor.staff.client.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class AddAddressActivity_temp_ViewBinding implements Unbinder {
  private AddAddressActivity_temp target;

  /**
   * These hold the two clickable views so unbind can detach their listeners.
   */
  private View view;

  private View view2;

  public AddAddressActivity_temp_ViewBinding(final AddAddressActivity_temp target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    View view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", LinearLayout.class);
    this.view = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one,
    // before the next frame re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nmeEt = Utils.findRequiredViewAsType(source, R.id.nmeEt, "field 'nmeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hNumberEt = Utils.findRequiredViewAsType(source, R.id.hNumberEt, "field 'hNumberEt'", EditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity_temp target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.saveBtn = null;
    target.nmeEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.llChooseAddress = null;
    target.hNumberEt = null;
    target.switchView = null;

    // Removing the listeners drops the views' references to the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
