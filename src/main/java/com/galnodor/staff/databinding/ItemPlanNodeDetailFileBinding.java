/*
 * Binds item_plan_node_detail_file, a LinearLayout root holding a RecyclerView and six TextViews.
 * Both inflate overloads end in bind, which looks up all seven children by ID in a fixed order. It
 * either constructs the binding with every reference or throws, naming the first ID it could not
 * find. The binding keeps no state beyond these final view references.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlanNodeDetailFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.rv_file and searched first; if it is absent, bind fails before any TextView is
   * looked up.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvCglx;

  /**
   * tvCglx and tvCglxValue are distinct TextViews with IDs tv_cglx and tv_cglx_value; for qzsc
   * only tv_qzsc_value is bound, and bind has no lookup for a tv_qzsc.
   */
  @NonNull
  public final TextView tvCglxValue;

  @NonNull
  public final TextView tvQzscValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvYscwj;

  /**
   * Private; only bind constructs it, after all seven lookups return non-null views.
   */
  private ItemPlanNodeDetailFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFile, @NonNull TextView tvCglx, @NonNull TextView tvCglxValue,
      @NonNull TextView tvQzscValue, @NonNull TextView tvTitle, @NonNull TextView tvUpload,
      @NonNull TextView tvYscwj) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.tvCglx = tvCglx;
    this.tvCglxValue = tvCglxValue;
    this.tvQzscValue = tvQzscValue;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvYscwj = tvYscwj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanNodeDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanNodeDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand; attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_plan_node_detail_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanNodeDetailFileBinding bind(@NonNull View rootView) {
    int id;
    // Search order is rv_file, tv_cglx, tv_cglx_value, tv_qzsc_value, tv_title, tv_upload,
    // tv_yscwj. For example, with tv_title absent, id holds R.id.tv_title at the break, and
    // tv_upload and tv_yscwj are never searched.
    missingId: {
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_cglx;
      TextView tvCglx = ViewBindings.findChildViewById(rootView, id);
      if (tvCglx == null) {
        break missingId;
      }

      id = R.id.tv_cglx_value;
      TextView tvCglxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCglxValue == null) {
        break missingId;
      }

      id = R.id.tv_qzsc_value;
      TextView tvQzscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQzscValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_yscwj;
      TextView tvYscwj = ViewBindings.findChildViewById(rootView, id);
      if (tvYscwj == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ItemPlanNodeDetailFileBinding((LinearLayout) rootView, rvFile, tvCglx, tvCglxValue,
          tvQzscValue, tvTitle, tvUpload, tvYscwj);
    }
    // Converts the recorded ID to its resource name and throws NullPointerException, so a layout
    // missing one of these views fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
