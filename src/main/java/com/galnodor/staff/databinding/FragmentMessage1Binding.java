/*
 * Gives typed access to the views of the fragment_message_1 layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and pass its root to bind. bind first resolves eleven plain
 * child views and then two child views that it turns into nested bindings. It constructs the
 * instance only once all thirteen are found. A missing child stops binding with a
 * NullPointerException naming that child's id, so callers never receive an instance with unset
 * fields.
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

public final class FragmentMessage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feagmentmessageRvTab;

  @NonNull
  public final ConstraintLayout fragmentmessageClUnread;

  @NonNull
  public final Guideline fragmentmessageGuideline;

  @NonNull
  public final ImageView fragmentmessageImvClear;

  @NonNull
  public final RecyclerView fragmentmessageRvMessagelistView;

  @NonNull
  public final TextView fragmentmessageTvClearmsg;

  @NonNull
  public final TextView fragmentmessageTvNodata;

  @NonNull
  public final EasyShapeTextView fragmentmessageTvNum;

  @NonNull
  public final TextView fragmentmessageTvReaded;

  @NonNull
  public final TextView fragmentmessageTvUnread;

  /**
   * Refresh container found through the id fragmentnessage_rl_refresh, spelled as it stands in the
   * layout resources.
   */
  @NonNull
  public final THRefreshLayout fragmentnessageRlRefresh;

  /**
   * Nested binding built from the view with id message_network_error; only the wrapper is stored.
   */
  @NonNull
  public final AppLayoutNetworkErrorBinding messageNetworkError;

  /**
   * Nested NotifyNopermissionBinding built from the view with id message_notify_error.
   */
  @NonNull
  public final NotifyNopermissionBinding messageNotifyError;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies arguments already
   * checked for null.
   */
  private FragmentMessage1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feagmentmessageRvTab,
      @NonNull ConstraintLayout fragmentmessageClUnread,
      @NonNull Guideline fragmentmessageGuideline, @NonNull ImageView fragmentmessageImvClear,
      @NonNull RecyclerView fragmentmessageRvMessagelistView,
      @NonNull TextView fragmentmessageTvClearmsg, @NonNull TextView fragmentmessageTvNodata,
      @NonNull EasyShapeTextView fragmentmessageTvNum, @NonNull TextView fragmentmessageTvReaded,
      @NonNull TextView fragmentmessageTvUnread,
      @NonNull THRefreshLayout fragmentnessageRlRefresh,
      @NonNull AppLayoutNetworkErrorBinding messageNetworkError,
      @NonNull NotifyNopermissionBinding messageNotifyError) {
    this.rootView = rootView;
    this.feagmentmessageRvTab = feagmentmessageRvTab;
    this.fragmentmessageClUnread = fragmentmessageClUnread;
    this.fragmentmessageGuideline = fragmentmessageGuideline;
    this.fragmentmessageImvClear = fragmentmessageImvClear;
    this.fragmentmessageRvMessagelistView = fragmentmessageRvMessagelistView;
    this.fragmentmessageTvClearmsg = fragmentmessageTvClearmsg;
    this.fragmentmessageTvNodata = fragmentmessageTvNodata;
    this.fragmentmessageTvNum = fragmentmessageTvNum;
    this.fragmentmessageTvReaded = fragmentmessageTvReaded;
    this.fragmentmessageTvUnread = fragmentmessageTvUnread;
    this.fragmentnessageRlRefresh = fragmentnessageRlRefresh;
    this.messageNetworkError = messageNetworkError;
    this.messageNotifyError = messageNotifyError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no container to build layout
    // parameters from and nothing is attached. The caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind needs. When
    // attachToParent is true, the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_message_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessage1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for error reporting: ids are checked from feagmentmessage_rv_tab through
    // message_notify_error, and the first absent one ends the block with id still set to it.
    missingId: {
      // feagmentmessage_rv_tab is used exactly as named in the layout resources; changing either
      // spelling alone makes this lookup fail.
      id = R.id.feagmentmessage_rv_tab;
      RecyclerView feagmentmessageRvTab = ViewBindings.findChildViewById(rootView, id);
      if (feagmentmessageRvTab == null) {
        break missingId;
      }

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

      id = R.id.fragmentmessage_imv_clear;
      ImageView fragmentmessageImvClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageImvClear == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_rv_messagelistView;
      RecyclerView fragmentmessageRvMessagelistView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageRvMessagelistView == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_tv_clearmsg;
      TextView fragmentmessageTvClearmsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageTvClearmsg == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_tv_nodata;
      TextView fragmentmessageTvNodata = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageTvNodata == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_tv_num;
      EasyShapeTextView fragmentmessageTvNum = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageTvNum == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_tv_readed;
      TextView fragmentmessageTvReaded = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageTvReaded == null) {
        break missingId;
      }

      id = R.id.fragmentmessage_tv_unread;
      TextView fragmentmessageTvUnread = ViewBindings.findChildViewById(rootView, id);
      if (fragmentmessageTvUnread == null) {
        break missingId;
      }

      id = R.id.fragmentnessage_rl_refresh;
      THRefreshLayout fragmentnessageRlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentnessageRlRefresh == null) {
        break missingId;
      }

      id = R.id.message_network_error;
      // The two nested bindings are checked last, so a missing message_network_error is reported
      // only when all eleven plain views were found.
      View messageNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (messageNetworkError == null) {
        break missingId;
      }
      // Wrapped only after the null check, so AppLayoutNetworkErrorBinding.bind always receives a
      // found view.
      AppLayoutNetworkErrorBinding binding_messageNetworkError = AppLayoutNetworkErrorBinding.bind(messageNetworkError);

      id = R.id.message_notify_error;
      View messageNotifyError = ViewBindings.findChildViewById(rootView, id);
      if (messageNotifyError == null) {
        break missingId;
      }
      // Same pattern as above: NotifyNopermissionBinding.bind runs only on a view that was found.
      NotifyNopermissionBinding binding_messageNotifyError = NotifyNopermissionBinding.bind(messageNotifyError);

      // The root cast to LinearLayout throws ClassCastException if the layout root has another
      // type, after all child lookups have already succeeded.
      return new FragmentMessage1Binding((LinearLayout) rootView, feagmentmessageRvTab,
          fragmentmessageClUnread, fragmentmessageGuideline, fragmentmessageImvClear,
          fragmentmessageRvMessagelistView, fragmentmessageTvClearmsg, fragmentmessageTvNodata,
          fragmentmessageTvNum, fragmentmessageTvReaded, fragmentmessageTvUnread,
          fragmentnessageRlRefresh, binding_messageNetworkError, binding_messageNotifyError);
    }
    // Reached only by break. For example, a layout lacking fragmentmessage_tv_num but holding the
    // four views before it yields "Missing required view with ID: " plus a name of the form
    // package:id/fragmentmessage_tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
