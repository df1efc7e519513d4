/*
 * Binds the question type layout, a RelativeLayout root, to twelve typed child fields. Among them
 * are a CrumbView inside a LinearLayout, a FrameLayout container, an EditText with a cancel
 * TextView, a RecyclerView and a confirm Button. Both inflate overloads funnel into bind, which
 * looks up the twelve ids in a fixed order and stops at the first absent one. An instance
 * therefore only exists when all twelve views were found, and its final fields keep pointing at
 * those same views.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
* 问题类型的fragment binding类
*/
public final class FragmentQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CrumbView crumbView;

  @NonNull
  public final LinearLayout crumbViewlayout;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutQuestionSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvQuestionSearch;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private FragmentQuestionTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout container, @NonNull CrumbView crumbView,
      @NonNull LinearLayout crumbViewlayout, @NonNull RelativeLayout layoutBottom,
      @NonNull ConstraintLayout layoutEditText, @NonNull RelativeLayout layoutQuestionSearch,
      @NonNull ConstraintLayout layoutSearch, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView rvQuestionSearch, @NonNull EditText txtSearch,
      @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.crumbView = crumbView;
    this.crumbViewlayout = crumbViewlayout;
    this.layoutBottom = layoutBottom;
    this.layoutEditText = layoutEditText;
    this.layoutQuestionSearch = layoutQuestionSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.rvQuestionSearch = rvQuestionSearch;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  /**
   * Returns the RelativeLayout that bind received, typed narrowly so callers can use
   * RelativeLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater creates no layout params for the root element and the
    // caller must supply params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout root, which bind casts to
    // RelativeLayout; attaching to parent is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still carries the resource id
    // whose lookup came back null.
    int id;
    missingId:
    {
      // Lookups run top to bottom and the first null one breaks out, so when several views are
      // absent only the earliest is reported; if btnConfirm is gone, no later id is even tried.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // CrumbView is matched by id only; if that id belongs to a view of another type, this
      // assignment raises ClassCastException instead of the missing-view error.
      id = R.id.crumbView;
      CrumbView crumbView = ViewBindings.findChildViewById(rootView, id);
      if (crumbView == null) {
        break missingId;
      }

      id = R.id.crumbViewlayout;
      LinearLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbViewlayout == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutQuestionSearch;
      RelativeLayout layoutQuestionSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvQuestionSearch;
      RecyclerView rvQuestionSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionSearch == null) {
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

      // The root is cast only after all twelve children resolve, so a root that is not a
      // RelativeLayout passes every lookup and then fails here with ClassCastException.
      return new FragmentQuestionTypeBinding((RelativeLayout) rootView, btnConfirm, container,
          crumbView, crumbViewlayout, layoutBottom, layoutEditText, layoutQuestionSearch,
          layoutSearch, layoutTop, rvQuestionSearch, txtSearch, txtSearchCancel);
    }
    // The failure is an unchecked NullPointerException naming the first missing view; the bind and
    // inflate signatures do not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
