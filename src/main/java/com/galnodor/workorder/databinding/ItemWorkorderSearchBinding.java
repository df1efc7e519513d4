/*
 * Binds the search-result row layout item_workorder_search to typed view fields, so callers can
 * fill the row without repeated id lookups. Callers either use inflate, which builds the tree and
 * hands its root to bind, or call bind directly on a tree inflated elsewhere. bind resolves
 * twenty-eight child views by resource id in a fixed order and takes the root itself as
 * layoutWorkOrderDetail. Only then does it run the private constructor, so each looked-up field is
 * non-null once an instance exists. A child missing from the tree stops the lookups and becomes a
 * NullPointerException that names its id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.MarqueeTextView;

public final class ItemWorkorderSearchBinding implements ViewBinding {
  /**
   * The inflated tree's top view, returned by getRoot; bind also exposes this same object publicly
   * as layoutWorkOrderDetail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutFcInfo;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutTextOrderCode;

  @NonNull
  public final RelativeLayout layoutTxtDetail;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot refer to
   * one RelativeLayout, and a change made through either shows on the other.
   */
  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final LinearLayout layoutWorkOrderSubDetail;

  @NonNull
  public final RelativeLayout layoutYyTime;

  @NonNull
  public final ImageView textDetailCopy;

  @NonNull
  public final ImageView textOrderCodeCopy;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtFcInfo;

  /**
   * One of four MarqueeTextView fields, a view type from the app's own view package; the view
   * found under its id must be of that type, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView txtFcInfoContent;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderDcType;

  @NonNull
  public final LinearLayout txtOrderLin;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final MarqueeTextView txtQuestionCategoryContent;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final MarqueeTextView txtReportLocationContent;

  @NonNull
  public final TextView txtStatusContent;

  @NonNull
  public final TextView txtYyTime;

  @NonNull
  public final MarqueeTextView txtYyTimeContent;

  @NonNull
  public final TextView workeritemTvCompaint;

  @NonNull
  public final TextView workeritemTvFast;

  /**
   * Private so instances come only from bind, after each looked-up view has passed its null check;
   * it only stores references and does no lookups or checks of its own.
   */
  private ItemWorkorderSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutFcInfo,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutQuestion,
      @NonNull RelativeLayout layoutTextOrderCode, @NonNull RelativeLayout layoutTxtDetail,
      @NonNull RelativeLayout layoutWorkOrderDetail,
      @NonNull LinearLayout layoutWorkOrderSubDetail, @NonNull RelativeLayout layoutYyTime,
      @NonNull ImageView textDetailCopy, @NonNull ImageView textOrderCodeCopy,
      @NonNull TextView txtContact, @NonNull TextView txtContactContent, @NonNull TextView txtDetail,
      @NonNull TextView txtFcInfo, @NonNull MarqueeTextView txtFcInfoContent,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderDcType,
      @NonNull LinearLayout txtOrderLin, @NonNull TextView txtOrderType,
      @NonNull TextView txtQuestionCategory,
      @NonNull MarqueeTextView txtQuestionCategoryContent,
      @NonNull TextView txtReportLocation, @NonNull MarqueeTextView txtReportLocationContent,
      @NonNull TextView txtStatusContent, @NonNull TextView txtYyTime,
      @NonNull MarqueeTextView txtYyTimeContent, @NonNull TextView workeritemTvCompaint,
      @NonNull TextView workeritemTvFast) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutFcInfo = layoutFcInfo;
    this.layoutLocation = layoutLocation;
    this.layoutQuestion = layoutQuestion;
    this.layoutTextOrderCode = layoutTextOrderCode;
    this.layoutTxtDetail = layoutTxtDetail;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.layoutWorkOrderSubDetail = layoutWorkOrderSubDetail;
    this.layoutYyTime = layoutYyTime;
    this.textDetailCopy = textDetailCopy;
    this.textOrderCodeCopy = textOrderCodeCopy;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDetail = txtDetail;
    this.txtFcInfo = txtFcInfo;
    this.txtFcInfoContent = txtFcInfoContent;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderDcType = txtOrderDcType;
    this.txtOrderLin = txtOrderLin;
    this.txtOrderType = txtOrderType;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionCategoryContent = txtQuestionCategoryContent;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtStatusContent = txtStatusContent;
    this.txtYyTime = txtYyTime;
    this.txtYyTimeContent = txtYyTimeContent;
    this.workeritemTvCompaint = workeritemTvCompaint;
    this.workeritemTvFast = workeritemTvFast;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent the inflater builds no LayoutParams
   * from the root element's layout_ attributes, so the container the row is later added to
   * supplies defaults.
   */
  @NonNull
  public static ItemWorkorderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; passing attachToParent as true requires a non-null parent,
   * because the root is then added through parent.addView.
   */
  @NonNull
  public static ItemWorkorderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to build LayoutParams for the root and
    // returns the root itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_workorder_search, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams the inflater built
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether from inflate or from another inflater;
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemWorkorderSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Labelled block: each failed lookup leaves it with break, skipping the return, so control
    // reaches the throw below with id still holding the id that failed; on success the return
    // inside the block means the throw never runs.
    missingId: {
      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutFcInfo;
      RelativeLayout layoutFcInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFcInfo == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layoutTextOrderCode;
      RelativeLayout layoutTextOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextOrderCode == null) {
        break missingId;
      }

      id = R.id.layoutTxtDetail;
      RelativeLayout layoutTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtDetail == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since the lookup helper searches
      // below rootView; id is left unchanged here because a cast cannot produce null.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.layoutWorkOrderSubDetail;
      LinearLayout layoutWorkOrderSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderSubDetail == null) {
        break missingId;
      }

      id = R.id.layoutYyTime;
      RelativeLayout layoutYyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutYyTime == null) {
        break missingId;
      }

      id = R.id.textDetailCopy;
      ImageView textDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (textDetailCopy == null) {
        break missingId;
      }

      id = R.id.textOrderCodeCopy;
      ImageView textOrderCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCodeCopy == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactContent;
      TextView txtContactContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContactContent == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtFcInfo;
      TextView txtFcInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFcInfo == null) {
        break missingId;
      }

      id = R.id.txtFcInfoContent;
      MarqueeTextView txtFcInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFcInfoContent == null) {
        break missingId;
      }

      id = R.id.txtOrderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txtOrderDcType;
      TextView txtOrderDcType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDcType == null) {
        break missingId;
      }

      id = R.id.txtOrderLin;
      LinearLayout txtOrderLin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderLin == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategory;
      TextView txtQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategory == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategoryContent;
      MarqueeTextView txtQuestionCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategoryContent == null) {
        break missingId;
      }

      id = R.id.txtReportLocation;
      TextView txtReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocation == null) {
        break missingId;
      }

      id = R.id.txtReportLocationContent;
      MarqueeTextView txtReportLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationContent == null) {
        break missingId;
      }

      id = R.id.txtStatusContent;
      TextView txtStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusContent == null) {
        break missingId;
      }

      id = R.id.txtYyTime;
      TextView txtYyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtYyTime == null) {
        break missingId;
      }

      id = R.id.txtYyTimeContent;
      MarqueeTextView txtYyTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtYyTimeContent == null) {
        break missingId;
      }

      // These two resource names use underscores while the field names do not, so searching the
      // layout for the field names will not find these views.
      id = R.id.workeritem_tv_compaint;
      TextView workeritemTvCompaint = ViewBindings.findChildViewById(rootView, id);
      if (workeritemTvCompaint == null) {
        break missingId;
      }

      id = R.id.workeritem_tv_fast;
      TextView workeritemTvFast = ViewBindings.findChildViewById(rootView, id);
      if (workeritemTvFast == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the arguments must follow the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile.
      return new ItemWorkorderSearchBinding((RelativeLayout) rootView, layoutContact, layoutFcInfo,
          layoutLocation, layoutQuestion, layoutTextOrderCode, layoutTxtDetail, layoutWorkOrderDetail,
          layoutWorkOrderSubDetail, layoutYyTime, textDetailCopy, textOrderCodeCopy, txtContact,
          txtContactContent, txtDetail, txtFcInfo, txtFcInfoContent, txtOrderCode, txtOrderDcType,
          txtOrderLin, txtOrderType, txtQuestionCategory, txtQuestionCategoryContent,
          txtReportLocation, txtReportLocationContent, txtStatusContent, txtYyTime,
          txtYyTimeContent, workeritemTvCompaint, workeritemTvFast);
    }
    // Turns the numeric id into its full resource name for the message; for example, if txtDetail
    // is absent, id was last set to R.id.txtDetail, and the message ends with the
    // package:id/txtDetail style name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
