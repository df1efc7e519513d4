/*
 * Holds typed references to the views of the activity_my_code layout: a LinearLayout root plus
 * fourteen child views, among them two buttons, a QR image view, a refresh layout, two
 * RecyclerViews, a status-bar view and a title bar. Callers get an instance either by inflating
 * the layout through one of the two inflate overloads or by handing an already inflated root to
 * bind. Both inflate overloads end in bind. bind looks up each child once, in a fixed order, and
 * builds the object only if every lookup succeeds, so all fields are non-null once an instance
 * exists and none of them changes afterward.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public final class ActivityMyCodeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSavePic;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llJlRecord;

  @NonNull
  public final LinearLayout llTgRecord;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvJlRecord;

  @NonNull
  public final RecyclerView rvTgRecord;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final TextView tvJlRecord;

  @NonNull
  public final TextView tvTgRecord;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before calling here.
   */
  private ActivityMyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSavePic,
      @NonNull Button btnShare, @NonNull ImageView ivQrCode, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llJlRecord, @NonNull LinearLayout llTgRecord,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvJlRecord,
      @NonNull RecyclerView rvTgRecord, @NonNull View statusBar, @NonNull TitleBarDj titleBar,
      @NonNull TextView tvJlRecord, @NonNull TextView tvTgRecord) {
    this.rootView = rootView;
    this.btnSavePic = btnSavePic;
    this.btnShare = btnShare;
    this.ivQrCode = ivQrCode;
    this.line1 = line1;
    this.line2 = line2;
    this.llJlRecord = llJlRecord;
    this.llTgRecord = llTgRecord;
    this.refresh = refresh;
    this.rvJlRecord = rvJlRecord;
    this.rvTgRecord = rvTgRecord;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvJlRecord = tvJlRecord;
    this.tvTgRecord = tvTgRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while leaving the attach to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_my_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was missing,
    // while full success returns from inside, so the code after the block runs only on failure.
    // Example: if btn_save_pic is found but btn_share is not, id is R.id.btn_share at the break
    // and the exception names that view.
    missingId: {
      id = R.id.btn_save_pic;
      Button btnSavePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePic == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_jl_record;
      LinearLayout llJlRecord = ViewBindings.findChildViewById(rootView, id);
      if (llJlRecord == null) {
        break missingId;
      }

      id = R.id.ll_tg_record;
      LinearLayout llTgRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTgRecord == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_jl_record;
      RecyclerView rvJlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvJlRecord == null) {
        break missingId;
      }

      id = R.id.rv_tg_record;
      RecyclerView rvTgRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTgRecord == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_jl_record;
      TextView tvJlRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvJlRecord == null) {
        break missingId;
      }

      id = R.id.tv_tg_record;
      TextView tvTgRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTgRecord == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMyCodeBinding((LinearLayout) rootView, btnSavePic, btnShare, ivQrCode,
          line1, line2, llJlRecord, llTgRecord, refresh, rvJlRecord, rvTgRecord, statusBar,
          titleBar, tvJlRecord, tvTgRecord);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
