/*
 * Gives typed access to the views of the fragment_home layout, whose root is a LinearLayout.
 * Either inflate overload creates the tree and hands its root to bind. bind resolves thirteen
 * required children by id in a fixed order and wraps the network_error subtree in its own binding.
 * It builds the instance through the private constructor only when every lookup succeeds. A
 * binding therefore either has all fields set or is never created, and callers reach the root
 * through getRoot and the children through the public final fields.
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

import com.google.android.material.tabs.TabLayout;
import com.ralvira.easyui.view.shapeview.EasyShapeRelativeLayout;
import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.common.databinding.AppLayoutNetworkErrorBinding;
import com.galnodor.common.widget.TopTipLayout;
import com.galnodor.staff.R;
import com.galnodor.staff.widget.WrapContentViewPager2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allApplyTitle;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * The binding wrapped around the view with id network_error; the raw view is not stored.
   */
  @NonNull
  public final AppLayoutNetworkErrorBinding networkError;

  @NonNull
  public final TextView oaUnreadNum;

  @NonNull
  public final EasyShapeRelativeLayout rlNotify;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRecyclerView toDoTaskRv;

  @NonNull
  public final ImageView todolistfragmentIvRow;

  @NonNull
  public final TopTipLayout ttlTopTip;

  @NonNull
  public final EasyShapeTextView tvNotify;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvTodoTitle;

  @NonNull
  public final WrapContentViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView allApplyTitle,
      @NonNull BannerViewPager bannerView, @NonNull AppLayoutNetworkErrorBinding networkError,
      @NonNull TextView oaUnreadNum, @NonNull EasyShapeRelativeLayout rlNotify,
      @NonNull TabLayout tabLayout, @NonNull SwipeRecyclerView toDoTaskRv,
      @NonNull ImageView todolistfragmentIvRow, @NonNull TopTipLayout ttlTopTip,
      @NonNull EasyShapeTextView tvNotify, @NonNull TextView tvNotifyTitle,
      @NonNull TextView tvTodoTitle, @NonNull WrapContentViewPager2 viewPager) {
    this.rootView = rootView;
    this.allApplyTitle = allApplyTitle;
    this.bannerView = bannerView;
    this.networkError = networkError;
    this.oaUnreadNum = oaUnreadNum;
    this.rlNotify = rlNotify;
    this.tabLayout = tabLayout;
    this.toDoTaskRv = toDoTaskRv;
    this.todolistfragmentIvRow = todolistfragmentIvRow;
    this.ttlTopTip = ttlTopTip;
    this.tvNotify = tvNotify;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTodoTitle = tvTodoTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to build layout parameters
    // from. The caller adds the returned getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's root and not
    // the parent. The manual addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so when several views are absent only the first one in
    // this order is reported.
    missingId: {
      id = R.id.all_apply_title;
      TextView allApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (allApplyTitle == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.network_error;
      // Fetched as a plain View and passed to AppLayoutNetworkErrorBinding.bind only after the
      // null check, so that bind is never given null.
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      AppLayoutNetworkErrorBinding binding_networkError = AppLayoutNetworkErrorBinding.bind(networkError);

      id = R.id.oa_unread_num;
      TextView oaUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (oaUnreadNum == null) {
        break missingId;
      }

      id = R.id.rlNotify;
      EasyShapeRelativeLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.to_do_task_rv;
      SwipeRecyclerView toDoTaskRv = ViewBindings.findChildViewById(rootView, id);
      if (toDoTaskRv == null) {
        break missingId;
      }

      id = R.id.todolistfragment_iv_row;
      ImageView todolistfragmentIvRow = ViewBindings.findChildViewById(rootView, id);
      if (todolistfragmentIvRow == null) {
        break missingId;
      }

      id = R.id.ttl_top_tip;
      TopTipLayout ttlTopTip = ViewBindings.findChildViewById(rootView, id);
      if (ttlTopTip == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      EasyShapeTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvTodoTitle;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException here
      // instead of the NullPointerException used for missing children.
      return new FragmentHomeBinding((LinearLayout) rootView, allApplyTitle, bannerView,
          binding_networkError, oaUnreadNum, rlNotify, tabLayout, toDoTaskRv,
          todolistfragmentIvRow, ttlTopTip, tvNotify, tvNotifyTitle, tvTodoTitle, viewPager);
    }
    // Reached only by break. id still holds the id that failed, so a missing banner_view yields
    // "Missing required view with ID: " followed by a resource name of the form
    // package:id/banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
