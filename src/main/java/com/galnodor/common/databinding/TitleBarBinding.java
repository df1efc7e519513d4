/*
 * Wraps the title_bar layout, a RelativeLayout root with fourteen required child views: title
 * text, badge icon, dropdown selector, search field and icon, several wrapper layouts, left and
 * right controls, and an underline. inflate builds the tree and delegates to bind. bind checks
 * each id in a fixed order and stops at the first one absent. Callers then use the public fields
 * instead of repeating findViewById. The instance holds no other state.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.BadgeNumIconView;
import com.galnodor.common.widget.StringDropdownSelectorView;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the very view handed to bind. Other code may add it to a parent or
   * call setContentView with it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final BadgeNumIconView bnivRightBadgeNum;

  @NonNull
  public final StringDropdownSelectorView dsvTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llRightWrapper;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlDropWrapper;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final ImageView tvLeftImg;

  @NonNull
  public final ImageView tvRightImg;

  @NonNull
  public final TextView tvRightText;

  /**
   * Typed as plain View, so any view class carrying v_under_line passes the check.
   */
  @NonNull
  public final View vUnderLine;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView barTitle,
      @NonNull BadgeNumIconView bnivRightBadgeNum, @NonNull StringDropdownSelectorView dsvTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llRightWrapper, @NonNull LinearLayout llSearchBar,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlDropWrapper,
      @NonNull TextView tvLeft, @NonNull ImageView tvLeftImg, @NonNull ImageView tvRightImg,
      @NonNull TextView tvRightText, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.bnivRightBadgeNum = bnivRightBadgeNum;
    this.dsvTitle = dsvTitle;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llRightWrapper = llRightWrapper;
    this.llSearchBar = llSearchBar;
    this.llTitleBar = llTitleBar;
    this.rlDropWrapper = rlDropWrapper;
    this.tvLeft = tvLeft;
    this.tvLeftImg = tvLeftImg;
    this.tvRightImg = tvRightImg;
    this.tvRightText = tvRightText;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The caller must attach getRoot() itself for the bar to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only borrows parent's
    // layout params. Attaching happens in the addView below, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so an inflated layout missing a required id
    // fails here with NullPointerException.
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces fourteen separate throw sites: any null lookup breaks to the
    // single error path after the block. Because id is assigned just before each lookup, it always
    // names the view that failed. If both et_search and tv_right_text are missing, only et_search
    // is reported, since it is checked earlier.
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bniv_right_badge_num;
      BadgeNumIconView bnivRightBadgeNum = ViewBindings.findChildViewById(rootView, id);
      if (bnivRightBadgeNum == null) {
        break missingId;
      }

      id = R.id.dsv_title;
      StringDropdownSelectorView dsvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsvTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_right_wrapper;
      LinearLayout llRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRightWrapper == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_drop_wrapper;
      RelativeLayout rlDropWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlDropWrapper == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_img;
      ImageView tvLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_right_img;
      ImageView tvRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightImg == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException, not with the missing-id message.
      return new TitleBarBinding((RelativeLayout) rootView, barTitle, bnivRightBadgeNum, dsvTitle,
          etSearch, ivSearch, llRightWrapper, llSearchBar, llTitleBar, rlDropWrapper, tvLeft,
          tvLeftImg, tvRightImg, tvRightText, vUnderLine);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message. It
    // would throw Resources.NotFoundException if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
