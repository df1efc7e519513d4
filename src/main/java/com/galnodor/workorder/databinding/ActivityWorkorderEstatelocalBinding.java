/*
 * Holds typed references to the views of the activity_workorder_estatelocal layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind casts the root, finds each required child by id in a fixed order, binds the included header
 * through WorkorderLayoutHeaderBinding, and passes everything to the private constructor. A
 * missing child stops bind with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

/**
 * Built only through bind, because the constructor is private, so every public field is non-null
 * once a caller holds an instance.
 */
public final class ActivityWorkorderEstatelocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutEstateSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Nested binding for the included header; the header's own child views are reached through it,
   * not through fields here.
   */
  @NonNull
  public final WorkorderLayoutHeaderBinding layoutTopHeader;

  @NonNull
  public final IRecyclerView rvEstateLocal;

  @NonNull
  public final RecyclerView rvEstateSearch;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private ActivityWorkorderEstatelocalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull RelativeLayout layoutContainer,
      @NonNull ConstraintLayout layoutEditText, @NonNull RelativeLayout layoutEstateSearch,
      @NonNull ConstraintLayout layoutSearch, @NonNull WorkorderLayoutHeaderBinding layoutTopHeader,
      @NonNull IRecyclerView rvEstateLocal, @NonNull RecyclerView rvEstateSearch,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutContainer = layoutContainer;
    this.layoutEditText = layoutEditText;
    this.layoutEstateSearch = layoutEstateSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTopHeader = layoutTopHeader;
    this.rvEstateLocal = rvEstateLocal;
    this.rvEstateSearch = rvEstateSearch;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent-specific layout
   * parameters; the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityWorkorderEstatelocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so layout parameters match the parent
   * but nothing is attached yet. addView then attaches only when asked, and that needs a non-null
   * parent or it throws a NullPointerException.
   */
  @NonNull
  public static ActivityWorkorderEstatelocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workorder_estatelocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderEstatelocalBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the root's descendants and never returns the root itself, so
    // this field comes from a cast. A root that is not a RelativeLayout throws ClassCastException
    // here, before any child lookup.
    RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Storing each id before its lookup keeps the failing id in place at the break; for example,
      // if only txtSearch is absent, the seven lookups before it succeed and the message names
      // txtSearch.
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
      // Found as a plain View and then handed to WorkorderLayoutHeaderBinding.bind, which resolves
      // the header's own children; the check here only covers the header root being absent.
      View layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }
      WorkorderLayoutHeaderBinding binding_layoutTopHeader = WorkorderLayoutHeaderBinding.bind(layoutTopHeader);

      id = R.id.rvEstateLocal;
      IRecyclerView rvEstateLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvEstateLocal == null) {
        break missingId;
      }

      id = R.id.rvEstateSearch;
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

      // Reached only after all nine lookups succeed; the root is passed twice, as rootView and as
      // coordinatorLayout.
      return new ActivityWorkorderEstatelocalBinding((RelativeLayout) rootView, coordinatorLayout,
          layoutContainer, layoutEditText, layoutEstateSearch, layoutSearch, binding_layoutTopHeader,
          rvEstateLocal, rvEstateSearch, txtSearch, txtSearchCancel);
    }
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: com.galnodor.workorder:id/txtSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
