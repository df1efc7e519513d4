/*
 * Wraps the fragment_messag layout, rooted in a LinearLayout, in typed references to its views.
 * inflate creates the tree and passes the root to bind. bind checks each required child by id in a
 * fixed order and converts two subtrees, message_network_error and message_notify_error, into
 * their own bindings. Only when all lookups succeed does it call the private constructor. The
 * first absent id aborts binding with an exception naming it, so no partially filled instance
 * exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.common.databinding.AppLayoutNetworkErrorBinding;
import com.galnodor.staff.R;
import com.galnodor.staff.widget.tkrefreshlayout.THRefreshLayout;

public final class FragmentMessagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentmessageClUnread;

  @NonNull
  public final Guideline fragmentmessageGuideline;

  @NonNull
  public final ImageView imvClear;

  /**
   * Nested binding over the view with id message_network_error; the view itself is not kept as a
   * field.
   */
  @NonNull
  public final AppLayoutNetworkErrorBinding messageNetworkError;

  /**
   * Nested NotifyNopermissionBinding created from the view with id message_notify_error.
   */
  @NonNull
  public final NotifyNopermissionBinding messageNotifyError;

  @NonNull
  public final THRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvMessageListView;

  /**
   * A second RecyclerView, separate from rvMessageListView; the two are told apart only by their
   * ids rv_tab and rv_message_listView.
   */
  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvClearmsg;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final EasyShapeTextView tvNum;

  @NonNull
  public final TextView tvReaded;

  @NonNull
  public final TextView tvUnread;

  private FragmentMessagBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fragmentmessageClUnread,
      @NonNull Guideline fragmentmessageGuideline, @NonNull ImageView imvClear,
      @NonNull AppLayoutNetworkErrorBinding messageNetworkError,
      @NonNull NotifyNopermissionBinding messageNotifyError, @NonNull THRefreshLayout rlRefresh,
      @NonNull RecyclerView rvMessageListView, @NonNull RecyclerView rvTab,
      @NonNull TextView tvClearmsg, @NonNull TextView tvNodata, @NonNull EasyShapeTextView tvNum,
      @NonNull TextView tvReaded, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.fragmentmessageClUnread = fragmentmessageClUnread;
    this.fragmentmessageGuideline = fragmentmessageGuideline;
    this.imvClear = imvClear;
    this.messageNetworkError = messageNetworkError;
    this.messageNotifyError = messageNotifyError;
    this.rlRefresh = rlRefresh;
    this.rvMessageListView = rvMessageListView;
    this.rvTab = rvTab;
    this.tvClearmsg = tvClearmsg;
    this.tvNodata = tvNodata;
    this.tvNum = tvNum;
    this.tvReaded = tvReaded;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no container to build layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not the parent.
    // Attaching, when asked for, happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_messag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // was not found. Views later in the order are never checked.
    missingId: {
      id = R.id.fragmentmessage_cl_unread;
      ConstraintLayout fragmentmessageClUnread = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageClUnread == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_guideline;
      Guideline fragmentmessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageGuideline == null) {
        break missingId;
      }

      id = R.id.imv_clear;
      ImageView imvClear = ViewBindings.findChildViewById(rootView, id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.message_network_error;
      // Looked up as a plain View, because what the binding keeps is the wrapper built from it on
      // the next lines.
      View messageNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (messageNetworkError == null) {
        break missingId;
      }
      AppLayoutNetworkErrorBinding binding_messageNetworkError = AppLayoutNetworkErrorBinding.bind(messageNetworkError);

      id = R.id.message_notify_error;
      View messageNotifyError = ViewBindings.findChildViewById(rootView, id);
      if (messageNotifyError == null) {
        break missingId;
      }
      // bind runs only after the null check above, so NotifyNopermissionBinding.bind is never
      // given null.
      NotifyNopermissionBinding binding_messageNotifyError = NotifyNopermissionBinding.bind(messageNotifyError);

      id = R.id.rl_refresh;
      THRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_message_listView;
      RecyclerView rvMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageListView == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_clearmsg;
      TextView tvClearmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClearmsg == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EasyShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_readed;
      TextView tvReaded = ViewBindings.findChildViewById(rootView, id);
      if (tvReaded == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type, even when every child was found.
      return new FragmentMessagBinding((LinearLayout) rootView, fragmentmessageClUnread,
          fragmentmessageGuideline, imvClear, binding_messageNetworkError, binding_messageNotifyError,
          rlRefresh, rvMessageListView, rvTab, tvClearmsg, tvNodata, tvNum, tvReaded, tvUnread);
    }
    // Example: if every view exists except tv_unread, the last check breaks with id equal to
    // R.id.tv_unread. The exception message is then "Missing required view with ID: " plus a name
    // of the form package:id/tv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
