/*
 * Binds the estate information layout: a RelativeLayout root containing a CrumbView breadcrumb,
 * search field and cancel text, a frame container, a RecyclerView of search results and an
 * included header. inflate calls bind, which first casts the root into coordinatorLayout and then
 * finds each child in field order. The header is found as a plain View and handed to
 * WorkorderLayoutHeaderBinding.bind, so callers reach it as a nested binding rather than a view.
 * The first absent child stops bind, and its id name goes into the thrown NullPointerException.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;

public final class ActivityWorkorderEstateinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout itself, the same reference that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final CrumbView crumbLocation;

  @NonNull
  public final LinearLayout crumbViewlayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutEstateSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * A nested binding rather than a view, built from the child with id layoutTopHeader; the
   * header's own views are reached through it.
   */
  @NonNull
  public final WorkorderLayoutHeaderBinding layoutTopHeader;

  @NonNull
  public final RecyclerView rvEstateSearch;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private ActivityWorkorderEstateinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull CrumbView crumbLocation,
      @NonNull LinearLayout crumbViewlayout, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout layoutContainer, @NonNull ConstraintLayout layoutEditText,
      @NonNull RelativeLayout layoutEstateSearch, @NonNull ConstraintLayout layoutSearch,
      @NonNull WorkorderLayoutHeaderBinding layoutTopHeader, @NonNull RecyclerView rvEstateSearch,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.crumbLocation = crumbLocation;
    this.crumbViewlayout = crumbViewlayout;
    this.frameContainer = frameContainer;
    this.layoutContainer = layoutContainer;
    this.layoutEditText = layoutEditText;
    this.layoutEstateSearch = layoutEstateSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTopHeader = layoutTopHeader;
    this.rvEstateSearch = rvEstateSearch;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderEstateinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderEstateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated root; attaching with addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_workorder_estateinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderEstateinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each break leaves id at the lookup that failed; the block ends only by returning or by
    // falling through to the throw below.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check, even when every child is present.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.crumbLocation;
      CrumbView crumbLocation = ViewBindings.findChildViewById(rootView, id);
      if (crumbLocation == null) {
        break missingId;
      }

      id = R.id.crumbViewlayout;
      LinearLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbViewlayout == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutEstateSearch;
      RelativeLayout layoutEstateSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstateSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTopHeader;
      // Kept as a plain View because it is passed to the header binding's bind instead of being
      // stored in a field.
      View layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups; anything it throws passes out of this method uncaught,
      // and in that case rvEstateSearch, txtSearch and txtSearchCancel are never checked.
      WorkorderLayoutHeaderBinding binding_layoutTopHeader = WorkorderLayoutHeaderBinding.bind(layoutTopHeader);

      id = R.id.rvEstateSearch;
      // This is a plain RecyclerView, unlike the IRecyclerView lists in the other bindings; a view
      // of another class with this id fails the assignment with ClassCastException.
      RecyclerView rvEstateSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvEstateSearch == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSearchCancel;
      TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCancel == null) {
        break missingId;
      }

      // The root and eleven children go to the constructor, and the first two arguments are the
      // same RelativeLayout.
      return new ActivityWorkorderEstateinfoBinding((RelativeLayout) rootView, coordinatorLayout,
          crumbLocation, crumbViewlayout, frameContainer, layoutContainer, layoutEditText,
          layoutEstateSearch, layoutSearch, binding_layoutTopHeader, rvEstateSearch, txtSearch,
          txtSearchCancel);
    }
    // getResourceName expands the failed id to its full resource name; that call itself throws if
    // the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
