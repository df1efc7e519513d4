/*
 * Inflates activity_customer_document and binds its children to public final fields under a
 * CoordinatorLayout root. inflate produces the tree and passes it to bind, which casts the root,
 * looks up each remaining id in a fixed order, and builds the instance only after every lookup
 * succeeds. Unlike the other fields, coordinatorLayout is not looked up: it is the root view
 * itself, so it and getRoot() refer to one object. The four Guideline fields are bound the same
 * way, so removing a guideline from the layout makes bind throw like any other missing child.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galnodor.common.widget.WaterMarkView;
import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomerDocumentBinding implements ViewBinding {
  /**
   * Holds the same object as the public coordinatorLayout field; this one is reached only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Taken from rootView in bind rather than found by id, so it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout detailcontent;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout headinfoLayout;

  @NonNull
  public final TextView tBuildarea;

  @NonNull
  public final TextView tBuildstatus;

  @NonNull
  public final TextView tDecoration;

  @NonNull
  public final TextView tDelieveryDt;

  @NonNull
  public final TextView tQianfei;

  @NonNull
  public final TextView tRoomname;

  /**
   * The numbered ids map one-to-one onto field names, for example R.id.textView51 onto textView51,
   * as with every other field in this class.
   */
  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final WaterMarkView waterMark;

  /**
   * Takes rootView and coordinatorLayout as separate parameters although bind passes the same view
   * for both. The parameter order must match the call at the end of bind.
   */
  private ActivityCustomerDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout detailcontent,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ConstraintLayout headinfoLayout,
      @NonNull TextView tBuildarea, @NonNull TextView tBuildstatus, @NonNull TextView tDecoration,
      @NonNull TextView tDelieveryDt, @NonNull TextView tQianfei, @NonNull TextView tRoomname,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView51,
      @NonNull TextView textView53, @NonNull TextView textView55, @NonNull WaterMarkView waterMark) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detailcontent = detailcontent;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.headinfoLayout = headinfoLayout;
    this.tBuildarea = tBuildarea;
    this.tBuildstatus = tBuildstatus;
    this.tDecoration = tDecoration;
    this.tDelieveryDt = tDelieveryDt;
    this.tQianfei = tQianfei;
    this.tRoomname = tRoomname;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.textView55 = textView55;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the root is added to parent below only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDocumentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves id at the last id tried, which names the missing child in the message
    // below.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, before id is assigned, and no missing-id message is built.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // First child looked up. If detailcontent and water_mark were both absent, only
      // detailcontent would be named, since lookups stop at the first failure.
      id = R.id.detailcontent;
      ConstraintLayout detailcontent = ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.headinfo_layout;
      ConstraintLayout headinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headinfoLayout == null) {
        break missingId;
      }

      id = R.id.tBuildarea;
      TextView tBuildarea = ViewBindings.findChildViewById(rootView, id);
      if (tBuildarea == null) {
        break missingId;
      }

      id = R.id.tBuildstatus;
      TextView tBuildstatus = ViewBindings.findChildViewById(rootView, id);
      if (tBuildstatus == null) {
        break missingId;
      }

      id = R.id.tDecoration;
      TextView tDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tDecoration == null) {
        break missingId;
      }

      id = R.id.tDelieveryDt;
      TextView tDelieveryDt = ViewBindings.findChildViewById(rootView, id);
      if (tDelieveryDt == null) {
        break missingId;
      }

      id = R.id.tQianfei;
      TextView tQianfei = ViewBindings.findChildViewById(rootView, id);
      if (tQianfei == null) {
        break missingId;
      }

      id = R.id.tRoomname;
      TextView tRoomname = ViewBindings.findChildViewById(rootView, id);
      if (tRoomname == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // Last lookup; success here is what lets control reach the return below.
      id = R.id.water_mark;
      WaterMarkView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // rootView is cast again and passed as the private root, while the earlier cast is passed as
      // coordinatorLayout; both arguments are the same object.
      return new ActivityCustomerDocumentBinding((CoordinatorLayout) rootView, coordinatorLayout,
          detailcontent, guideline1, guideline2, guideline3, guideline4, headinfoLayout, tBuildarea,
          tBuildstatus, tDecoration, tDelieveryDt, tQianfei, tRoomname, textView23, textView24,
          textView51, textView53, textView55, waterMark);
    }
    // getResourceName gives a name of the form package:type/entry, for example one ending in
    // id/guideline3 when that guideline is absent, and concat appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
