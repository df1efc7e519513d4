/*
 * Binds the item_task_card layout: a LinearLayout root holding 24 required child views, among them
 * title and code texts, copy icons, two action buttons, time-limit and reminder texts, and system
 * labels. Callers get one object from inflate or bind and then read the public final fields
 * directly. bind looks the children up in a fixed order. It either builds the binding with all of
 * them or throws naming the first one absent, so a constructed card never holds a null view.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ItemTaskCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abnormalMark;

  @NonNull
  public final ImageView abnormalMarkIv;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView codeCopy;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final ImageView detailCopy;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView firstBtn;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup in bind.
   */
  @NonNull
  public final View limitDivider;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final LinearLayout orderDetailLayout;

  @NonNull
  public final LinearLayout orderLeftTimeLayout;

  @NonNull
  public final TextView orderTimeNoStart;

  @NonNull
  public final TextView orderTimeout;

  @NonNull
  public final TextView remindingTime;

  @NonNull
  public final TextView remindingTimeHint;

  @NonNull
  public final TextView secondBtn;

  @NonNull
  public final TextView systemCategory;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final TextView systemTv;

  @NonNull
  public final LinearLayout timeLimit;

  @NonNull
  public final LinearLayout timeLimitLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the single caller and passes the views positionally. Reordering these
   * parameters needs the matching change at that call, or same-typed views would silently swap
   * fields.
   */
  private ItemTaskCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abnormalMark, @NonNull ImageView abnormalMarkIv,
      @NonNull TextView code, @NonNull ImageView codeCopy, @NonNull LinearLayout codeLayout,
      @NonNull TextView detailContent, @NonNull ImageView detailCopy,
      @NonNull LinearLayout detailLayout, @NonNull TextView firstBtn, @NonNull View limitDivider,
      @NonNull LinearLayout operationLayout, @NonNull LinearLayout orderDetailLayout,
      @NonNull LinearLayout orderLeftTimeLayout, @NonNull TextView orderTimeNoStart,
      @NonNull TextView orderTimeout, @NonNull TextView remindingTime,
      @NonNull TextView remindingTimeHint, @NonNull TextView secondBtn,
      @NonNull TextView systemCategory, @NonNull ImageView systemIcon, @NonNull TextView systemTv,
      @NonNull LinearLayout timeLimit, @NonNull LinearLayout timeLimitLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.abnormalMark = abnormalMark;
    this.abnormalMarkIv = abnormalMarkIv;
    this.code = code;
    this.codeCopy = codeCopy;
    this.codeLayout = codeLayout;
    this.detailContent = detailContent;
    this.detailCopy = detailCopy;
    this.detailLayout = detailLayout;
    this.firstBtn = firstBtn;
    this.limitDivider = limitDivider;
    this.operationLayout = operationLayout;
    this.orderDetailLayout = orderDetailLayout;
    this.orderLeftTimeLayout = orderLeftTimeLayout;
    this.orderTimeNoStart = orderTimeNoStart;
    this.orderTimeout = orderTimeout;
    this.remindingTime = remindingTime;
    this.remindingTimeHint = remindingTimeHint;
    this.secondBtn = secondBtn;
    this.systemCategory = systemCategory;
    this.systemIcon = systemIcon;
    this.systemTv = systemTv;
    this.timeLimit = timeLimit;
    this.timeLimitLayout = timeLimitLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against. Use the three-argument overload when the card goes into a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are built for it.
    // Attaching is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_task_card, parent, false);
    // Attaching happens before bind, so if bind throws, the inflated root stays in parent even
    // though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed order, and id is set before each one. When several views are
      // missing, the message names whichever comes first here; with both code and title absent, it
      // reports code.
      id = R.id.abnormal_mark;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout abnormalMark = ViewBindings.findChildViewById(rootView, id);
      if (abnormalMark == null) {
        break missingId;
      }

      id = R.id.abnormal_mark_iv;
      ImageView abnormalMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (abnormalMarkIv == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_copy;
      ImageView codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.detail_content;
      TextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_copy;
      ImageView detailCopy = ViewBindings.findChildViewById(rootView, id);
      if (detailCopy == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      TextView firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.limit_divider;
      // Any View subclass carrying the limit_divider id passes here, unlike the typed lookups
      // around it.
      View limitDivider = ViewBindings.findChildViewById(rootView, id);
      if (limitDivider == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.order_detail_layout;
      LinearLayout orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLayout == null) {
        break missingId;
      }

      id = R.id.order_left_time_layout;
      LinearLayout orderLeftTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLeftTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_time_no_start;
      TextView orderTimeNoStart = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeNoStart == null) {
        break missingId;
      }

      id = R.id.order_timeout;
      TextView orderTimeout = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeout == null) {
        break missingId;
      }

      id = R.id.reminding_time;
      TextView remindingTime = ViewBindings.findChildViewById(rootView, id);
      if (remindingTime == null) {
        break missingId;
      }

      id = R.id.reminding_time_hint;
      TextView remindingTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (remindingTimeHint == null) {
        break missingId;
      }

      id = R.id.second_btn;
      TextView secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.system_category;
      TextView systemCategory = ViewBindings.findChildViewById(rootView, id);
      if (systemCategory == null) {
        break missingId;
      }

      id = R.id.system_icon;
      ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.system_tv;
      TextView systemTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTv == null) {
        break missingId;
      }

      id = R.id.time_limit;
      LinearLayout timeLimit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimit == null) {
        break missingId;
      }

      id = R.id.time_limit_layout;
      LinearLayout timeLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null. The cast of rootView still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTaskCardBinding((LinearLayout) rootView, abnormalMark, abnormalMarkIv, code,
          codeCopy, codeLayout, detailContent, detailCopy, detailLayout, firstBtn, limitDivider,
          operationLayout, orderDetailLayout, orderLeftTimeLayout, orderTimeNoStart, orderTimeout,
          remindingTime, remindingTimeHint, secondBtn, systemCategory, systemIcon, systemTv,
          timeLimit, timeLimitLayout, title);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName
    // renders it as the full resource name, making the failing view readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
