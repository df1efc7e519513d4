/*
 * Connects OrderSubmitActivity's annotated fields to views in its layout, and routes clicks on the
 * remark row, agreement link and save button to onViewClicked. The constructor looks up each id
 * with Utils.findRequiredViewAsType or findRequiredView, which throw when a view is missing or has
 * the wrong type. It keeps the three clickable views so that unbind can detach their listeners.
 * unbind nulls every bound field on the target and can run only once, since it clears target on
 * the first call.
 */
package com.galnodor.staff.client.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  private OrderSubmitActivity target;

  /**
   * The clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View myRemarkView;

  private View tvAgreementView;

  private View saveBtnView;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.llc1 = Utils.findRequiredViewAsType(source, R.id.llc1, "field 'llc1'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    target.serviceNumTv = Utils.findRequiredViewAsType(source, R.id.serviceNumTv, "field 'serviceNumTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.serviceTimeTv, "field 'serviceTimeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.llc2 = Utils.findRequiredViewAsType(source, R.id.llc2, "field 'llc2'", LinearLayout.class);
    target.myCoupon = Utils.findRequiredViewAsType(source, R.id.myCoupon, "field 'myCoupon'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // Fetched first as a plain View and then cast, so the same reference fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.myRemark, "field 'myRemark' and method 'onViewClicked'");
    target.myRemark = Utils.castView(view, R.id.myRemark, "field 'myRemark'", LinearLayout.class);
    myRemarkView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onViewClicked.
    // That method tells the views apart by id and also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.isCheck, "field 'isCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references into the view tree.
    target.titleBar = null;
    target.nameTv = null;
    target.addressTv = null;
    target.llc1 = null;
    target.typeTv = null;
    target.productNameTv = null;
    target.tvServiceTitle = null;
    target.serviceNumTv = null;
    target.serviceTimeTv = null;
    target.timeTv = null;
    target.llc2 = null;
    target.myCoupon = null;
    target.tvRemark = null;
    target.myRemark = null;
    target.isCheck = null;
    target.tvAgreement = null;
    target.moneyTv = null;
    target.saveBtn = null;
    target.llExtra = null;

    // Listeners are removed from the kept views so later clicks no longer call into the activity.
    myRemarkView.setOnClickListener(null);
    myRemarkView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
