/*
 * Gives typed access to the views of the activity_workorder_search layout under a RelativeLayout
 * root: twelve direct child views plus an included header wrapped in WorkorderFullHeaderBinding.
 * inflate builds the tree and hands the root to bind. bind looks up all thirteen ids in field
 * order, binds the header as soon as its root is found, and constructs the binding only after
 * every lookup succeeds. The first missing id ends bind with a NullPointerException naming it, so
 * a returned binding never has an unset field.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galnodor.workorder.R;
import com.galnodor.workorder.view.WorkOrderSelectorView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityWorkorderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDropTable;

  @NonNull
  public final ConstraintLayout layoutEditText;

  /**
   * Nested binding built by WorkorderFullHeaderBinding.bind; the header's children are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final WorkorderFullHeaderBinding layoutHeader;

  @NonNull
  public final FlexboxLayout layoutLables;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * A child found by id, not the root; the root is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final WorkOrderSelectorView selectScope;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  @NonNull
  public final TextView txtTagHeader;

  private ActivityWorkorderSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutDropTable, @NonNull ConstraintLayout layoutEditText,
      @NonNull WorkorderFullHeaderBinding layoutHeader, @NonNull FlexboxLayout layoutLables,
      @NonNull ConstraintLayout layoutSearch, @NonNull LinearLayout layoutTag,
      @NonNull RelativeLayout layoutTop, @NonNull WorkOrderSelectorView selectScope,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel,
      @NonNull TextView txtTagHeader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.layoutDropTable = layoutDropTable;
    this.layoutEditText = layoutEditText;
    this.layoutHeader = layoutHeader;
    this.layoutLables = layoutLables;
    this.layoutSearch = layoutSearch;
    this.layoutTag = layoutTag;
    this.layoutTop = layoutTop;
    this.selectScope = selectScope;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
    this.txtTagHeader = txtTagHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so layout parameters match it
    // without attaching. Attaching happens only when attachToParent is true, and then a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_workorder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderSearchBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, at the break, id names the missing view; if
      // only selectScope is absent, the nine lookups before it succeed and the message names
      // selectScope.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDropTable;
      LinearLayout layoutDropTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropTable == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown inside
      // WorkorderFullHeaderBinding.bind surfaces ahead of a missing layoutLables or later view.
      WorkorderFullHeaderBinding binding_layoutHeader = WorkorderFullHeaderBinding.bind(layoutHeader);

      id = R.id.layoutLables;
      FlexboxLayout layoutLables = ViewBindings.findChildViewById(rootView, id);
      if (layoutLables == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.selectScope;
      WorkOrderSelectorView selectScope = ViewBindings.findChildViewById(rootView, id);
      if (selectScope == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // Typed by assignment: a view with this id that is not an EditText raises ClassCastException
      // here rather than taking the break.
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSearchCancel;
      TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCancel == null) {
        break missingId;
      }

      id = R.id.txtTagHeader;
      TextView txtTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTagHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new ActivityWorkorderSearchBinding((RelativeLayout) rootView, btnConfirm,
          layoutContent, layoutDropTable, layoutEditText, binding_layoutHeader, layoutLables,
          layoutSearch, layoutTag, layoutTop, selectScope, txtSearch, txtSearchCancel,
          txtTagHeader);
    }
    // Example message: "Missing required view with ID: com.galnodor.workorder:id/btnConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
