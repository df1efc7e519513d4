/*
 * Gives typed access to the ten child views of the activity_call_pay layout, whose root is a
 * RelativeLayout. inflate builds the tree, attaching it to the parent only on request, and
 * forwards the root to bind. bind searches for each id in turn, from btn_create_code through v_bg,
 * and throws a NullPointerException with the resource name of the first id not found. The
 * constructor runs only when all ten were found. Two of the fields are RecyclerViews, and vBg is
 * typed as plain View, so any view type satisfies that lookup.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityCallPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateCode;

  @NonNull
  public final AppCompatCheckBox mCheckBox;

  @NonNull
  public final RelativeLayout mRlPayFee;

  @NonNull
  public final TextView mTvHouseAddress;

  @NonNull
  public final RelativeLayout rlSmsSend;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvN;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final View vBg;

  private ActivityCallPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreateCode,
      @NonNull AppCompatCheckBox mCheckBox, @NonNull RelativeLayout mRlPayFee,
      @NonNull TextView mTvHouseAddress, @NonNull RelativeLayout rlSmsSend,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvN, @NonNull TextView tvAmount,
      @NonNull TextView tvTotalLabel, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnCreateCode = btnCreateCode;
    this.mCheckBox = mCheckBox;
    this.mRlPayFee = mRlPayFee;
    this.mTvHouseAddress = mTvHouseAddress;
    this.rlSmsSend = rlSmsSend;
    this.rv = rv;
    this.rvN = rvN;
    this.tvAmount = tvAmount;
    this.tvTotalLabel = tvTotalLabel;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, giving a root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs. The parent, if
    // any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_call_pay, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet this call needs it non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallPayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_create_code;
      Button btnCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCode == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      AppCompatCheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mRlPayFee;
      RelativeLayout mRlPayFee = ViewBindings.findChildViewById(rootView, id);
      if (mRlPayFee == null) {
        break missingId;
      }

      id = R.id.mTvHouseAddress;
      TextView mTvHouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvHouseAddress == null) {
        break missingId;
      }

      id = R.id.rl_sms_send;
      RelativeLayout rlSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSend == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_n;
      RecyclerView rvN = ViewBindings.findChildViewById(rootView, id);
      if (rvN == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Typed as View, so only presence is checked for v_bg, not its class.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the cast fails if the root is not a
      // RelativeLayout.
      return new ActivityCallPayBinding((RelativeLayout) rootView, btnCreateCode, mCheckBox,
          mRlPayFee, mTvHouseAddress, rlSmsSend, rv, rvN, tvAmount, tvTotalLabel, vBg);
    }
    // For example, if rv is found but rv_n is absent, id holds R.id.rv_n and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
