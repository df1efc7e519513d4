/*
 * Holds typed references to the views of the activity_customer_info layout, so callers can reach
 * each view without doing their own lookups. inflate builds the view tree from that layout, can
 * add it to a parent, and passes the root to bind. bind looks up each view by id under that root
 * and calls the private constructor only when every lookup has succeeded; the constructor stores
 * each reference in a final field. The root must be a CoordinatorLayout, and a missing id stops
 * binding with an exception that names that id. The instance keeps no other state and only points
 * into the tree it was bound to.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.moudule_butler_task.R;

/**
 * Implements ViewBinding by returning, from getRoot, the CoordinatorLayout that bind received.
 * Once construction returns, every public field is final and non-null, so callers can use them
 * without checks.
 */
public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reachable only through getRoot. It is the same object as
   * coordinatorLayout, because bind passes the cast rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carinfolayout;

  @NonNull
  public final LinearLayout carnoContainer;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The cust TextViews are looked up right after the root cast, in field order. This class only
   * hands them out and never reads or changes their content.
   */
  @NonNull
  public final TextView custBirth;

  @NonNull
  public final TextView custEducation;

  @NonNull
  public final TextView custJiguan;

  @NonNull
  public final TextView custMarrstatus;

  @NonNull
  public final TextView custMinzu;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView custReligion;

  @NonNull
  public final TextView custXb;

  @NonNull
  public final ConstraintLayout detailcontent;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing. It is still bound like any view
   * with an id, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout itemlayout0;

  @NonNull
  public final ConstraintLayout itemlayout10;

  @NonNull
  public final ConstraintLayout itemlayout13;

  @NonNull
  public final ConstraintLayout itemlayout14;

  @NonNull
  public final ConstraintLayout itemlayout15;

  @NonNull
  public final ConstraintLayout itemlayout16;

  @NonNull
  public final ConstraintLayout itemlayout17;

  @NonNull
  public final ConstraintLayout itemlayout2;

  @NonNull
  public final ConstraintLayout itemlayout3;

  @NonNull
  public final ConstraintLayout itemlayout4;

  @NonNull
  public final ConstraintLayout itemlayout5;

  @NonNull
  public final ConstraintLayout itemlayout6;

  @NonNull
  public final ConstraintLayout itemlayout8;

  @NonNull
  public final ConstraintLayout itemlayout9;

  @NonNull
  public final ConstraintLayout itemlayoutBirth;

  @NonNull
  public final ConstraintLayout itemlayoutPort;

  @NonNull
  public final ConstraintLayout itemlayoutReligion;

  @NonNull
  public final ConstraintLayout itemlayoutbaseinfo;

  @NonNull
  public final ConstraintLayout itemlayoutcer;

  @NonNull
  public final ConstraintLayout itemlayouttag;

  @NonNull
  public final ConstraintLayout itemlayoutxb;

  @NonNull
  public final ConstraintLayout itemlayoutxm;

  /**
   * Custom widget type from the common module, bound from the layout id lrti_family. Its
   * underscore id becomes a camel case field name, as rv_tag and the tv_cer ids also do.
   */
  @NonNull
  public final LeftRightTextItemView lrtiFamily;

  @NonNull
  public final LinearLayout portContainer;

  @NonNull
  public final LinearLayout roomContainer;

  @NonNull
  public final ConstraintLayout roomlayout;

  /**
   * bind only supplies this reference. Any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final ScrollView scrollcontainer;

  @NonNull
  public final LinearLayout telContainer;

  /**
   * The numbered TextView fields take their names directly from layout ids. Nothing in this class
   * ties any of them to a particular value.
   */
  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView371;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView578;

  @NonNull
  public final TextView textView579;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView581;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView612;

  @NonNull
  public final TextView textView614;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView tvCerLeft;

  @NonNull
  public final TextView tvCerRight;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. Arguments
   * are sorted by field name in character order, with upper case before lower case, so
   * itemlayoutBirth comes before itemlayoutbaseinfo and roomContainer before roomlayout. Many
   * parameters share a type, so swapping two of them would still compile; callers must keep this
   * exact order.
   */
  private ActivityCustomerInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout carinfolayout, @NonNull LinearLayout carnoContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView custBirth,
      @NonNull TextView custEducation, @NonNull TextView custJiguan,
      @NonNull TextView custMarrstatus, @NonNull TextView custMinzu, @NonNull TextView custName,
      @NonNull TextView custReligion, @NonNull TextView custXb,
      @NonNull ConstraintLayout detailcontent, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ConstraintLayout itemlayout0,
      @NonNull ConstraintLayout itemlayout10, @NonNull ConstraintLayout itemlayout13,
      @NonNull ConstraintLayout itemlayout14, @NonNull ConstraintLayout itemlayout15,
      @NonNull ConstraintLayout itemlayout16, @NonNull ConstraintLayout itemlayout17,
      @NonNull ConstraintLayout itemlayout2, @NonNull ConstraintLayout itemlayout3,
      @NonNull ConstraintLayout itemlayout4, @NonNull ConstraintLayout itemlayout5,
      @NonNull ConstraintLayout itemlayout6, @NonNull ConstraintLayout itemlayout8,
      @NonNull ConstraintLayout itemlayout9, @NonNull ConstraintLayout itemlayoutBirth,
      @NonNull ConstraintLayout itemlayoutPort, @NonNull ConstraintLayout itemlayoutReligion,
      @NonNull ConstraintLayout itemlayoutbaseinfo, @NonNull ConstraintLayout itemlayoutcer,
      @NonNull ConstraintLayout itemlayouttag, @NonNull ConstraintLayout itemlayoutxb,
      @NonNull ConstraintLayout itemlayoutxm, @NonNull LeftRightTextItemView lrtiFamily,
      @NonNull LinearLayout portContainer, @NonNull LinearLayout roomContainer,
      @NonNull ConstraintLayout roomlayout, @NonNull RecyclerView rvTag,
      @NonNull ScrollView scrollcontainer, @NonNull LinearLayout telContainer,
      @NonNull TextView textView35, @NonNull TextView textView37, @NonNull TextView textView371,
      @NonNull TextView textView38, @NonNull TextView textView40, @NonNull TextView textView43,
      @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView textView57,
      @NonNull TextView textView578, @NonNull TextView textView579, @NonNull TextView textView58,
      @NonNull TextView textView581, @NonNull TextView textView61, @NonNull TextView textView612,
      @NonNull TextView textView614, @NonNull TextView textView62, @NonNull TextView tvCerLeft,
      @NonNull TextView tvCerRight) {
    // Plain assignments with no checks. Non-null values are guaranteed by the lookups in bind, not
    // enforced here.
    this.rootView = rootView;
    this.carinfolayout = carinfolayout;
    this.carnoContainer = carnoContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.custBirth = custBirth;
    this.custEducation = custEducation;
    this.custJiguan = custJiguan;
    this.custMarrstatus = custMarrstatus;
    this.custMinzu = custMinzu;
    this.custName = custName;
    this.custReligion = custReligion;
    this.custXb = custXb;
    this.detailcontent = detailcontent;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.itemlayout0 = itemlayout0;
    this.itemlayout10 = itemlayout10;
    this.itemlayout13 = itemlayout13;
    this.itemlayout14 = itemlayout14;
    this.itemlayout15 = itemlayout15;
    this.itemlayout16 = itemlayout16;
    this.itemlayout17 = itemlayout17;
    this.itemlayout2 = itemlayout2;
    this.itemlayout3 = itemlayout3;
    this.itemlayout4 = itemlayout4;
    this.itemlayout5 = itemlayout5;
    this.itemlayout6 = itemlayout6;
    this.itemlayout8 = itemlayout8;
    this.itemlayout9 = itemlayout9;
    this.itemlayoutBirth = itemlayoutBirth;
    this.itemlayoutPort = itemlayoutPort;
    this.itemlayoutReligion = itemlayoutReligion;
    this.itemlayoutbaseinfo = itemlayoutbaseinfo;
    this.itemlayoutcer = itemlayoutcer;
    this.itemlayouttag = itemlayouttag;
    this.itemlayoutxb = itemlayoutxb;
    this.itemlayoutxm = itemlayoutxm;
    this.lrtiFamily = lrtiFamily;
    this.portContainer = portContainer;
    this.roomContainer = roomContainer;
    this.roomlayout = roomlayout;
    this.rvTag = rvTag;
    this.scrollcontainer = scrollcontainer;
    this.telContainer = telContainer;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView371 = textView371;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView57 = textView57;
    this.textView578 = textView578;
    this.textView579 = textView579;
    this.textView58 = textView58;
    this.textView581 = textView581;
    this.textView61 = textView61;
    this.textView612 = textView612;
    this.textView614 = textView614;
    this.textView62 = textView62;
    this.tvCerLeft = tvCerLeft;
    this.tvCerRight = tvCerRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout held in coordinatorLayout. This is the top of the tree
    // that every field points into and the view to display or attach.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching. The root is inflated detached, and the inflater has
    // no parent from which to build LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    // Attaching is done by hand after inflation, so root is the layout root in both cases. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. Lookups search below root either way, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, not only on one inflated here. Lookups run
   * one at a time in field order; the first one that returns null ends the labeled block, and the
   * remaining lookups are skipped.
   */
  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id that was not found, and
    // the code after the block turns it into a resource name for the message.
    int id;
    // Labeled block that gives every failed lookup one exit. break missingId jumps past the return
    // to the throw below, so only the path where all lookups succeed returns a binding.
    missingId: {
      id = R.id.carinfolayout;
      // findChildViewById returns null, rather than throwing, when no view under rootView has the
      // id. The typed local depends on the inferred generic type, so a view of another class with
      // this id fails with a ClassCastException at this assignment before the null check.
      ConstraintLayout carinfolayout = ViewBindings.findChildViewById(rootView, id);
      if (carinfolayout == null) {
        break missingId;
      }

      id = R.id.carnoContainer;
      LinearLayout carnoContainer = ViewBindings.findChildViewById(rootView, id);
      if (carnoContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root of any other type throws
      // ClassCastException at this point, after the first two lookups have already run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.custBirth;
      TextView custBirth = ViewBindings.findChildViewById(rootView, id);
      if (custBirth == null) {
        break missingId;
      }

      id = R.id.custEducation;
      TextView custEducation = ViewBindings.findChildViewById(rootView, id);
      if (custEducation == null) {
        break missingId;
      }

      id = R.id.custJiguan;
      TextView custJiguan = ViewBindings.findChildViewById(rootView, id);
      if (custJiguan == null) {
        break missingId;
      }

      id = R.id.custMarrstatus;
      TextView custMarrstatus = ViewBindings.findChildViewById(rootView, id);
      if (custMarrstatus == null) {
        break missingId;
      }

      id = R.id.custMinzu;
      TextView custMinzu = ViewBindings.findChildViewById(rootView, id);
      if (custMinzu == null) {
        break missingId;
      }

      id = R.id.custName;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.custReligion;
      TextView custReligion = ViewBindings.findChildViewById(rootView, id);
      if (custReligion == null) {
        break missingId;
      }

      id = R.id.custXb;
      TextView custXb = ViewBindings.findChildViewById(rootView, id);
      if (custXb == null) {
        break missingId;
      }

      id = R.id.detailcontent;
      ConstraintLayout detailcontent = ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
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

      id = R.id.itemlayout0;
      ConstraintLayout itemlayout0 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout0 == null) {
        break missingId;
      }

      id = R.id.itemlayout10;
      ConstraintLayout itemlayout10 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout10 == null) {
        break missingId;
      }

      id = R.id.itemlayout13;
      ConstraintLayout itemlayout13 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout13 == null) {
        break missingId;
      }

      id = R.id.itemlayout14;
      ConstraintLayout itemlayout14 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout14 == null) {
        break missingId;
      }

      id = R.id.itemlayout15;
      ConstraintLayout itemlayout15 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout15 == null) {
        break missingId;
      }

      id = R.id.itemlayout16;
      ConstraintLayout itemlayout16 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout16 == null) {
        break missingId;
      }

      id = R.id.itemlayout17;
      ConstraintLayout itemlayout17 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout17 == null) {
        break missingId;
      }

      id = R.id.itemlayout2;
      ConstraintLayout itemlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout2 == null) {
        break missingId;
      }

      id = R.id.itemlayout3;
      ConstraintLayout itemlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout3 == null) {
        break missingId;
      }

      id = R.id.itemlayout4;
      ConstraintLayout itemlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout4 == null) {
        break missingId;
      }

      id = R.id.itemlayout5;
      ConstraintLayout itemlayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout5 == null) {
        break missingId;
      }

      id = R.id.itemlayout6;
      ConstraintLayout itemlayout6 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout6 == null) {
        break missingId;
      }

      id = R.id.itemlayout8;
      ConstraintLayout itemlayout8 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout8 == null) {
        break missingId;
      }

      id = R.id.itemlayout9;
      ConstraintLayout itemlayout9 = ViewBindings.findChildViewById(rootView, id);
      if (itemlayout9 == null) {
        break missingId;
      }

      id = R.id.itemlayoutBirth;
      ConstraintLayout itemlayoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutBirth == null) {
        break missingId;
      }

      id = R.id.itemlayoutPort;
      ConstraintLayout itemlayoutPort = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutPort == null) {
        break missingId;
      }

      id = R.id.itemlayoutReligion;
      ConstraintLayout itemlayoutReligion = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutReligion == null) {
        break missingId;
      }

      id = R.id.itemlayoutbaseinfo;
      ConstraintLayout itemlayoutbaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutbaseinfo == null) {
        break missingId;
      }

      id = R.id.itemlayoutcer;
      ConstraintLayout itemlayoutcer = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutcer == null) {
        break missingId;
      }

      id = R.id.itemlayouttag;
      ConstraintLayout itemlayouttag = ViewBindings.findChildViewById(rootView, id);
      if (itemlayouttag == null) {
        break missingId;
      }

      id = R.id.itemlayoutxb;
      ConstraintLayout itemlayoutxb = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutxb == null) {
        break missingId;
      }

      id = R.id.itemlayoutxm;
      ConstraintLayout itemlayoutxm = ViewBindings.findChildViewById(rootView, id);
      if (itemlayoutxm == null) {
        break missingId;
      }

      // The id uses underscores and the field uses camel case. If the id is renamed in the layout,
      // R.id.lrti_family no longer exists and this line stops compiling until it is changed to
      // match.
      id = R.id.lrti_family;
      LeftRightTextItemView lrtiFamily = ViewBindings.findChildViewById(rootView, id);
      if (lrtiFamily == null) {
        break missingId;
      }

      id = R.id.portContainer;
      LinearLayout portContainer = ViewBindings.findChildViewById(rootView, id);
      if (portContainer == null) {
        break missingId;
      }

      id = R.id.roomContainer;
      LinearLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.roomlayout;
      ConstraintLayout roomlayout = ViewBindings.findChildViewById(rootView, id);
      if (roomlayout == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.scrollcontainer;
      ScrollView scrollcontainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollcontainer == null) {
        break missingId;
      }

      id = R.id.telContainer;
      LinearLayout telContainer = ViewBindings.findChildViewById(rootView, id);
      if (telContainer == null) {
        break missingId;
      }

      // The numbered text views are looked up in the same character order as the fields, so
      // textView371 is checked between textView37 and textView38, and textView581 after
      // textView58.
      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView371;
      TextView textView371 = ViewBindings.findChildViewById(rootView, id);
      if (textView371 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView578;
      TextView textView578 = ViewBindings.findChildViewById(rootView, id);
      if (textView578 == null) {
        break missingId;
      }

      id = R.id.textView579;
      TextView textView579 = ViewBindings.findChildViewById(rootView, id);
      if (textView579 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView581;
      TextView textView581 = ViewBindings.findChildViewById(rootView, id);
      if (textView581 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView612;
      TextView textView612 = ViewBindings.findChildViewById(rootView, id);
      if (textView612 == null) {
        break missingId;
      }

      id = R.id.textView614;
      TextView textView614 = ViewBindings.findChildViewById(rootView, id);
      if (textView614 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.tv_cer_left;
      TextView tvCerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCerLeft == null) {
        break missingId;
      }

      // Last lookup. A layout that lacks only this view still runs every lookup above before it
      // fails here.
      id = R.id.tv_cer_right;
      TextView tvCerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCerRight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. rootView is cast again for
      // the first argument; the earlier cast already succeeded, so this one cannot fail, and
      // rootView and coordinatorLayout receive the same object.
      return new ActivityCustomerInfoBinding((CoordinatorLayout) rootView, carinfolayout,
          carnoContainer, coordinatorLayout, custBirth, custEducation, custJiguan, custMarrstatus,
          custMinzu, custName, custReligion, custXb, detailcontent, guideline2, guideline3,
          itemlayout0, itemlayout10, itemlayout13, itemlayout14, itemlayout15, itemlayout16,
          itemlayout17, itemlayout2, itemlayout3, itemlayout4, itemlayout5, itemlayout6,
          itemlayout8, itemlayout9, itemlayoutBirth, itemlayoutPort, itemlayoutReligion,
          itemlayoutbaseinfo, itemlayoutcer, itemlayouttag, itemlayoutxb, itemlayoutxm, lrtiFamily,
          portContainer, roomContainer, roomlayout, rvTag, scrollcontainer, telContainer, textView35,
          textView37, textView371, textView38, textView40, textView43, textView45, textView47,
          textView57, textView578, textView579, textView58, textView581, textView61, textView612,
          textView614, textView62, tvCerLeft, tvCerRight);
    }
    // Turns the numeric id left in id into its full resource name, so the message names the layout
    // entry rather than a bare integer. getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException that carries the name. For example, a layout without
    // custName produces a message ending in id/custName, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
