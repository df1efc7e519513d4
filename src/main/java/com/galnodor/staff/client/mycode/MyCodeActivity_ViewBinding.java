/*
 * Looks up fourteen views in the given source tree, stores them in the MyCodeActivity's fields,
 * and sends clicks from four of them to the activity's single onViewClicked method. The
 * constructor does all of the binding, and unbind undoes it by nulling the fields and detaching
 * the listeners. The four clickable views are also kept in this object's own fields, because
 * unbind needs them after the target's references are gone. unbind may run only once per binding,
 * and a second call throws.
 */
package com.galnodor.staff.client.mycode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  /**
   * These keep the views that got click listeners, so unbind can still reach them after it has
   * nulled the target's fields.
   */
  private View llTgRecordView;
  private View llJlRecordView;
  private View btnSavePicView;
  private View btnShareView;

  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTgRecord = Utils.findRequiredViewAsType(source, R.id.tv_tg_record, "field 'tvTgRecord'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The description names both the field and the click method, so the error raised for a missing
    // id reports every use of that view.
    view = Utils.findRequiredView(source, R.id.ll_tg_record, "field 'llTgRecord' and method 'onViewClicked'");
    // The view is fetched untyped first because the listener needs only a View, and castView then
    // checks the LinearLayout type on its own.
    target.llTgRecord = Utils.castView(view, R.id.ll_tg_record, "field 'llTgRecord'", LinearLayout.class);
    llTgRecordView = view;
    // All four listeners forward to the same onViewClicked, so that method must tell the sources
    // apart by the view it receives. The debouncing wrapper drops rapid repeat taps before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJlRecord = Utils.findRequiredViewAsType(source, R.id.tv_jl_record, "field 'tvJlRecord'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.ll_jl_record, "field 'llJlRecord' and method 'onViewClicked'");
    target.llJlRecord = Utils.castView(view, R.id.ll_jl_record, "field 'llJlRecord'", LinearLayout.class);
    llJlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTgRecord = Utils.findRequiredViewAsType(source, R.id.rv_tg_record, "field 'rvTgRecord'", RecyclerView.class);
    target.rvJlRecord = Utils.findRequiredViewAsType(source, R.id.rv_jl_record, "field 'rvJlRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "field 'btnSavePic' and method 'onViewClicked'");
    target.btnSavePic = Utils.castView(view, R.id.btn_save_pic, "field 'btnSavePic'", Button.class);
    btnSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBar is bound as a plain View, so no type check applies to it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a repeated unbind fail with
    // IllegalStateException instead of running twice.
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivQrCode = null;
    target.tvTgRecord = null;
    target.line1 = null;
    target.llTgRecord = null;
    target.tvJlRecord = null;
    target.line2 = null;
    target.llJlRecord = null;
    target.rvTgRecord = null;
    target.rvJlRecord = null;
    target.btnSavePic = null;
    target.btnShare = null;
    target.statusBar = null;
    target.refresh = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbinding.
    llTgRecordView.setOnClickListener(null);
    llTgRecordView = null;
    llJlRecordView.setOnClickListener(null);
    llJlRecordView = null;
    btnSavePicView.setOnClickListener(null);
    btnSavePicView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
