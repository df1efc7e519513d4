/*
 * Binds the item_commnets_with_img layout: a LinearLayout root containing title rows, two body
 * text lines, an image RecyclerView and several divider views. inflate builds the tree and hands
 * its root to bind, and bind resolves fourteen children by id in a fixed sequence. It stops at the
 * first one that is absent and throws, so a returned binding always has every reference set. The
 * dividers are bound as plain Views, and callers get no behaviour beyond that of View from them.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ItemCommnetsWithImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the title row; it is looked up first in bind.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTwoTitle;

  /**
   * RecyclerView for the images; bind only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvLineOne;

  @NonNull
  public final TextView tvLineTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLineOne;

  @NonNull
  public final TextView tvTitleLineTwoLeft;

  @NonNull
  public final TextView tvTitleLineTwoRight;

  @NonNull
  public final TextView tvTitleMiddle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * The four divider fields are typed as View, so the layout may use any view class for them
   * without breaking the lookups.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTitleDivider;

  @NonNull
  public final View vTitleHorizontalDivider;

  @NonNull
  public final View vTitleVerticalDivider;

  private ItemCommnetsWithImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlTwoTitle,
      @NonNull RecyclerView rvImg, @NonNull TextView tvLineOne, @NonNull TextView tvLineTwo,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLineOne,
      @NonNull TextView tvTitleLineTwoLeft, @NonNull TextView tvTitleLineTwoRight,
      @NonNull TextView tvTitleMiddle, @NonNull TextView tvTitleRight, @NonNull View vDivider,
      @NonNull View vTitleDivider, @NonNull View vTitleHorizontalDivider,
      @NonNull View vTitleVerticalDivider) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlTwoTitle = rlTwoTitle;
    this.rvImg = rvImg;
    this.tvLineOne = tvLineOne;
    this.tvLineTwo = tvLineTwo;
    this.tvTitle = tvTitle;
    this.tvTitleLineOne = tvTitleLineOne;
    this.tvTitleLineTwoLeft = tvTitleLineTwoLeft;
    this.tvTitleLineTwoRight = tvTitleLineTwoRight;
    this.tvTitleMiddle = tvTitleMiddle;
    this.tvTitleRight = tvTitleRight;
    this.vDivider = vDivider;
    this.vTitleDivider = vTitleDivider;
    this.vTitleHorizontalDivider = vTitleHorizontalDivider;
    this.vTitleVerticalDivider = vTitleVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommnetsWithImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommnetsWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commnets_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommnetsWithImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave through one break to a single throw site,
    // instead of repeating the error code fourteen times.
    missingId: {
      // Lookups run in the order of the fields. If for example rv_img and v_divider are both
      // absent, the break fires at rv_img and only that id is named.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_two_title;
      RelativeLayout rlTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoTitle == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below the root, so this id may sit at any
      // depth, not only directly under the root.
      id = R.id.tv_line_one;
      TextView tvLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOne == null) {
        break missingId;
      }

      id = R.id.tv_line_two;
      TextView tvLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_line_one;
      TextView tvTitleLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLineOne == null) {
        break missingId;
      }

      id = R.id.tv_title_line_two_left;
      TextView tvTitleLineTwoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLineTwoLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_line_two_right;
      TextView tvTitleLineTwoRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLineTwoRight == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      TextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The four divider lookups run last, so a layout missing only dividers has all of its text
      // views checked first.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      id = R.id.v_title_horizontal_divider;
      View vTitleHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.v_title_vertical_divider;
      View vTitleVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleVerticalDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters, and every argument after the
      // root is a TextView or View. Swapping two TextViews here would still compile but would bind
      // the wrong views.
      return new ItemCommnetsWithImgBinding((LinearLayout) rootView, llTitle, rlTwoTitle, rvImg,
          tvLineOne, tvLineTwo, tvTitle, tvTitleLineOne, tvTitleLineTwoLeft, tvTitleLineTwoRight,
          tvTitleMiddle, tvTitleRight, vDivider, vTitleDivider, vTitleHorizontalDivider,
          vTitleVerticalDivider);
    }
    // id holds the lookup that failed, since each check sets it just before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
