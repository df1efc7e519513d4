/*
 * Holds typed references to the views of the fragment_square layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. A caller can also call bind directly on a tree it inflated elsewhere. The resulting
 * object never changes after construction, and getRoot returns the same scroll view that the
 * scrollView field exposes.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSquareBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to NestedScrollView, so this is the very
   * object also stored in scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout llArea;

  /**
   * rvItem1 through rvItem7 are seven separate RecyclerViews found by the distinct IDs rv_item1 to
   * rv_item7; bind fails unless every one of them exists.
   */
  @NonNull
  public final RecyclerView rvItem1;

  @NonNull
  public final RecyclerView rvItem2;

  @NonNull
  public final RecyclerView rvItem3;

  @NonNull
  public final RecyclerView rvItem4;

  @NonNull
  public final RecyclerView rvItem5;

  @NonNull
  public final RecyclerView rvItem6;

  @NonNull
  public final RecyclerView rvItem7;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Titles exist only for sections 4 to 7; bind has no lookup for tv_title1 to tv_title3.
   */
  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private FragmentSquareBinding(@NonNull NestedScrollView rootView, @NonNull Banner bannerView,
      @NonNull LinearLayout llArea, @NonNull RecyclerView rvItem1, @NonNull RecyclerView rvItem2,
      @NonNull RecyclerView rvItem3, @NonNull RecyclerView rvItem4, @NonNull RecyclerView rvItem5,
      @NonNull RecyclerView rvItem6, @NonNull RecyclerView rvItem7,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvName, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull TextView tvTitle7) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llArea = llArea;
    this.rvItem1 = rvItem1;
    this.rvItem2 = rvItem2;
    this.rvItem3 = rvItem3;
    this.rvItem4 = rvItem4;
    this.rvItem5 = rvItem5;
    this.rvItem6 = rvItem6;
    this.rvItem7 = rvItem7;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; the parent is still
    // passed so the root can get layout params suited to it. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // the first missing view, and only the code after the block handles the failure.
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.rv_item1;
      RecyclerView rvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem1 == null) {
        break missingId;
      }

      id = R.id.rv_item2;
      RecyclerView rvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem2 == null) {
        break missingId;
      }

      id = R.id.rv_item3;
      RecyclerView rvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem3 == null) {
        break missingId;
      }

      id = R.id.rv_item4;
      RecyclerView rvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem4 == null) {
        break missingId;
      }

      id = R.id.rv_item5;
      RecyclerView rvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem5 == null) {
        break missingId;
      }

      id = R.id.rv_item6;
      RecyclerView rvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem6 == null) {
        break missingId;
      }

      id = R.id.rv_item7;
      RecyclerView rvItem7 = ViewBindings.findChildViewById(rootView, id);
      if (rvItem7 == null) {
        break missingId;
      }

      // The root is taken as the scroll view without a lookup; a root that is not a
      // NestedScrollView makes this cast throw ClassCastException. No break sits between this cast
      // and the next assignment to id, so the rv_item7 value id still holds here never reaches the
      // error path.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as scrollView.
      return new FragmentSquareBinding((NestedScrollView) rootView, bannerView, llArea, rvItem1,
          rvItem2, rvItem3, rvItem4, rvItem5, rvItem6, rvItem7, scrollView, tvName, tvSearch,
          tvTitle4, tvTitle5, tvTitle6, tvTitle7);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // bannerView through rvItem2 are found but rv_item3 is absent, the block breaks with id equal
    // to R.id.rv_item3 and the message names that entry. The NullPointerException makes a mismatch
    // between layout and binding fail at bind time rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
