/*
 * Exposes the twenty-three required views of the client_c11 layout as final fields. The root is a
 * FrameLayout, and the children include a scroll container, a banner, a title bar, seven
 * RecyclerViews, four section containers, two plain Views and seven TextViews. inflate produces
 * the view tree and passes it to bind, which resolves each ID in declaration order and builds the
 * object only if none is missing. The first ID not found aborts the whole bind with an exception
 * naming it, so removing or renaming any of these views in the layout makes every call to bind
 * throw. Nothing here changes after construction.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.youth.banner.Banner;

public final class ClientC11Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  /**
   * Typed as plain View, so the lookup accepts any widget under R.id.borderline1 without a cast
   * failure; the same holds for borderline2.
   */
  @NonNull
  public final View borderline1;

  @NonNull
  public final View borderline2;

  /**
   * The second section container is a ConstraintLayout, unlike llPart1, llPart3 and llPart4, so
   * code that treats the four sections alike can rely only on their common ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout clPart2;

  @NonNull
  public final LinearLayout llPart1;

  @NonNull
  public final LinearLayout llPart3;

  @NonNull
  public final LinearLayout llPart4;

  @NonNull
  public final RecyclerView rvAreap1;

  @NonNull
  public final RecyclerView rvAreap2;

  @NonNull
  public final RecyclerView rvAreap3;

  @NonNull
  public final RecyclerView rvAreap4;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Takes the root plus all twenty-three children by position, in the same order bind resolves
   * them; because several arguments share a type (seven RecyclerViews, seven TextViews), a
   * reordered call would still compile and would swap fields without any error.
   */
  private ClientC11Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
      @NonNull View borderline1, @NonNull View borderline2, @NonNull ConstraintLayout clPart2,
      @NonNull LinearLayout llPart1, @NonNull LinearLayout llPart3, @NonNull LinearLayout llPart4,
      @NonNull RecyclerView rvAreap1, @NonNull RecyclerView rvAreap2, @NonNull RecyclerView rvAreap3,
      @NonNull RecyclerView rvAreap4, @NonNull RecyclerView rvBottom,
      @NonNull RecyclerView rvCenter, @NonNull RecyclerView rvProduct,
      @NonNull NestedScrollView scrollMain, @NonNull TitleBarDj titleBar, @NonNull TextView tvLabel,
      @NonNull TextView tvLocation, @NonNull TextView tvSearch, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.borderline1 = borderline1;
    this.borderline2 = borderline2;
    this.clPart2 = clPart2;
    this.llPart1 = llPart1;
    this.llPart3 = llPart3;
    this.llPart4 = llPart4;
    this.rvAreap1 = rvAreap1;
    this.rvAreap2 = rvAreap2;
    this.rvAreap3 = rvAreap3;
    this.rvAreap4 = rvAreap4;
    this.rvBottom = rvBottom;
    this.rvCenter = rvCenter;
    this.rvProduct = rvProduct;
    this.scrollMain = scrollMain;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvSearch = tvSearch;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, narrowed from the View that ViewBinding declares, so
    // callers can use it as a FrameLayout without casting.
    return rootView;
  }

  @NonNull
  public static ClientC11Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientC11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout's own root view, which is what
    // bind and its FrameLayout cast expect; when attach is true, the parent receives the root only
    // after inflation.
    View root = inflater.inflate(R.layout.client_c11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientC11Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed. For example, if tv_label were absent, sixteen lookups would succeed,
    // id would hold R.id.tv_label at the break, and the exception would report that name.
    missingId: {
      id = R.id.bannerView;
      // The generic lookup casts its result to Banner at this assignment, so a view of another
      // type under bannerView throws ClassCastException instead of reaching the missing-view path.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.borderline1;
      View borderline1 = ViewBindings.findChildViewById(rootView, id);
      if (borderline1 == null) {
        break missingId;
      }

      id = R.id.borderline2;
      View borderline2 = ViewBindings.findChildViewById(rootView, id);
      if (borderline2 == null) {
        break missingId;
      }

      id = R.id.cl_part2;
      ConstraintLayout clPart2 = ViewBindings.findChildViewById(rootView, id);
      if (clPart2 == null) {
        break missingId;
      }

      id = R.id.ll_part1;
      LinearLayout llPart1 = ViewBindings.findChildViewById(rootView, id);
      if (llPart1 == null) {
        break missingId;
      }

      id = R.id.ll_part3;
      LinearLayout llPart3 = ViewBindings.findChildViewById(rootView, id);
      if (llPart3 == null) {
        break missingId;
      }

      id = R.id.ll_part4;
      LinearLayout llPart4 = ViewBindings.findChildViewById(rootView, id);
      if (llPart4 == null) {
        break missingId;
      }

      id = R.id.rv_areap1;
      RecyclerView rvAreap1 = ViewBindings.findChildViewById(rootView, id);
      if (rvAreap1 == null) {
        break missingId;
      }

      id = R.id.rv_areap2;
      RecyclerView rvAreap2 = ViewBindings.findChildViewById(rootView, id);
      if (rvAreap2 == null) {
        break missingId;
      }

      id = R.id.rv_areap3;
      RecyclerView rvAreap3 = ViewBindings.findChildViewById(rootView, id);
      if (rvAreap3 == null) {
        break missingId;
      }

      id = R.id.rv_areap4;
      RecyclerView rvAreap4 = ViewBindings.findChildViewById(rootView, id);
      if (rvAreap4 == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have returned non-null views; the cast requires
      // the layout root to be a FrameLayout.
      return new ClientC11Binding((FrameLayout) rootView, bannerView, borderline1, borderline2,
          clPart2, llPart1, llPart3, llPart4, rvAreap1, rvAreap2, rvAreap3, rvAreap4, rvBottom,
          rvCenter, rvProduct, scrollMain, titleBar, tvLabel, tvLocation, tvSearch, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // names the view readably instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
