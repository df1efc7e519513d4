/*
 * Connects AddAddressActivity's view fields to views found in a source hierarchy, and sends clicks
 * on the back, save and choose-address views to the activity's onViewClicked. The constructor does
 * every lookup at once. unbind clears the activity's fields and detaches the listeners, and it may
 * run only once.
 */
package com.galnodor.staff.client.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.zallato.parkcontrol.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private AddAddressActivity target;

  /**
   * ivBackView, saveBtnView and llChooseAddressView point to the same views as the activity's
   * fields, so unbind can still reach them after those fields are nulled.
   */
  private View ivBackView;

  private View saveBtnView;

  private View llChooseAddressView;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and uses the description string
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view, so one
    // onViewClicked handler serves all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    // top is looked up through com.brirador.rcwz.R, not the app's own R class.
    target.top = Utils.findRequiredViewAsType(source, com.brirador.rcwz.R.id.top, "field 'top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", LinearLayout.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nmeEt = Utils.findRequiredViewAsType(source, R.id.nme_et, "field 'nmeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // addressEt is bound as a TextView, unlike the EditText fields around it.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hNumberEt = Utils.findRequiredViewAsType(source, R.id.h_number_et, "field 'hNumberEt'", EditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets makes any later unbind call fail the check above and
    // throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.reTitle = null;
    target.top = null;
    target.saveBtn = null;
    target.nmeEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.llChooseAddress = null;
    target.hNumberEt = null;
    target.switchView = null;

    // Each anonymous listener captures the activity, so removing the listeners frees the views'
    // reference to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
  }
}
