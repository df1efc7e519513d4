/*
 * Holds typed references to the views of the activity_userinfo_edit layout, a CoordinatorLayout
 * root containing text views, constraint sections, guidelines and plain views. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up every required child
 * by id in a fixed order and stops at the first one absent. On success the private constructor
 * stores them all in public final fields, so callers can read any field without null checks; on
 * failure bind throws a NullPointerException naming the missing id. The root is reachable through
 * getRoot and also through the coordinatorLayout field.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * Instances exist only through bind, since the constructor is private; each field is set once and
 * never changes afterwards.
 */
public final class ActivityUserinfoEditBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below holds a view that bind found under the root; none is null on a
   * constructed instance, and each has the class its lookup assigned it to.
   */
  @NonNull
  public final TextView believe;

  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView birthPlace;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView culture;

  /**
   * Holds the container itself; views nested inside it are reachable only through their own fields
   * or by searching it.
   */
  @NonNull
  public final ConstraintLayout detailcontent;

  /**
   * Declared as TextView, so code using this and the other editText fields sees TextView methods
   * only; a subclass instance would need a cast.
   */
  @NonNull
  public final TextView editTextBirth;

  @NonNull
  public final TextView editTextEdu;

  @NonNull
  public final TextView editTextHy;

  @NonNull
  public final TextView editTextJg;

  @NonNull
  public final TextView editTextLicenceno;

  @NonNull
  public final TextView editTextLicencetype;

  @NonNull
  public final TextView editTextMz;

  @NonNull
  public final TextView editTextName;

  @NonNull
  public final TextView editTextReligion;

  @NonNull
  public final TextView editTextXb;

  @NonNull
  public final TextView editTextYzgx;

  @NonNull
  public final ConstraintLayout editlayoutBirth;

  @NonNull
  public final ConstraintLayout editlayoutHunyin;

  @NonNull
  public final ConstraintLayout editlayoutJiaoyu;

  @NonNull
  public final ConstraintLayout editlayoutJiguan;

  @NonNull
  public final ConstraintLayout editlayoutLicenceno;

  @NonNull
  public final ConstraintLayout editlayoutLicencetype;

  @NonNull
  public final ConstraintLayout editlayoutMinzu;

  @NonNull
  public final ConstraintLayout editlayoutName;

  @NonNull
  public final ConstraintLayout editlayoutPhone;

  @NonNull
  public final ConstraintLayout editlayoutXingbie;

  @NonNull
  public final ConstraintLayout editlayoutYzgx;

  @NonNull
  public final ConstraintLayout editlayoutZongjiao;

  /**
   * Typed LinearLayout, unlike the ConstraintLayout sections around it; the lookup in bind assigns
   * to this type, so the layout must use a LinearLayout or a subclass under this id.
   */
  @NonNull
  public final LinearLayout editphoneContainer;

  /**
   * Guideline views from ConstraintLayout; bind requires them like any other view, so removing one
   * from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView idClass;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView merrage;

  @NonNull
  public final TextView minzu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView textView2;

  /**
   * Plain View fields impose no type check beyond View, so any widget under these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewline;

  @NonNull
  public final View viewline100;

  @NonNull
  public final View viewline2;

  @NonNull
  public final View viewline3;

  /**
   * Only stores views already resolved by bind, with no lookup or validation; many parameters
   * share a type, so swapping two arguments would still compile but wire fields to the wrong
   * views.
   */
  private ActivityUserinfoEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView believe, @NonNull TextView birth, @NonNull TextView birthPlace,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView culture,
      @NonNull ConstraintLayout detailcontent, @NonNull TextView editTextBirth,
      @NonNull TextView editTextEdu, @NonNull TextView editTextHy, @NonNull TextView editTextJg,
      @NonNull TextView editTextLicenceno, @NonNull TextView editTextLicencetype,
      @NonNull TextView editTextMz, @NonNull TextView editTextName,
      @NonNull TextView editTextReligion, @NonNull TextView editTextXb,
      @NonNull TextView editTextYzgx, @NonNull ConstraintLayout editlayoutBirth,
      @NonNull ConstraintLayout editlayoutHunyin, @NonNull ConstraintLayout editlayoutJiaoyu,
      @NonNull ConstraintLayout editlayoutJiguan, @NonNull ConstraintLayout editlayoutLicenceno,
      @NonNull ConstraintLayout editlayoutLicencetype, @NonNull ConstraintLayout editlayoutMinzu,
      @NonNull ConstraintLayout editlayoutName, @NonNull ConstraintLayout editlayoutPhone,
      @NonNull ConstraintLayout editlayoutXingbie, @NonNull ConstraintLayout editlayoutYzgx,
      @NonNull ConstraintLayout editlayoutZongjiao, @NonNull LinearLayout editphoneContainer,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView idClass,
      @NonNull TextView idNumber, @NonNull TextView merrage, @NonNull TextView minzu,
      @NonNull TextView name, @NonNull TextView relation, @NonNull TextView textView2,
      @NonNull View viewline, @NonNull View viewline100, @NonNull View viewline2,
      @NonNull View viewline3) {
    this.rootView = rootView;
    this.believe = believe;
    this.birth = birth;
    this.birthPlace = birthPlace;
    this.coordinatorLayout = coordinatorLayout;
    this.culture = culture;
    this.detailcontent = detailcontent;
    this.editTextBirth = editTextBirth;
    this.editTextEdu = editTextEdu;
    this.editTextHy = editTextHy;
    this.editTextJg = editTextJg;
    this.editTextLicenceno = editTextLicenceno;
    this.editTextLicencetype = editTextLicencetype;
    this.editTextMz = editTextMz;
    this.editTextName = editTextName;
    this.editTextReligion = editTextReligion;
    this.editTextXb = editTextXb;
    this.editTextYzgx = editTextYzgx;
    this.editlayoutBirth = editlayoutBirth;
    this.editlayoutHunyin = editlayoutHunyin;
    this.editlayoutJiaoyu = editlayoutJiaoyu;
    this.editlayoutJiguan = editlayoutJiguan;
    this.editlayoutLicenceno = editlayoutLicenceno;
    this.editlayoutLicencetype = editlayoutLicencetype;
    this.editlayoutMinzu = editlayoutMinzu;
    this.editlayoutName = editlayoutName;
    this.editlayoutPhone = editlayoutPhone;
    this.editlayoutXingbie = editlayoutXingbie;
    this.editlayoutYzgx = editlayoutYzgx;
    this.editlayoutZongjiao = editlayoutZongjiao;
    this.editphoneContainer = editphoneContainer;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.idClass = idClass;
    this.idNumber = idNumber;
    this.merrage = merrage;
    this.minzu = minzu;
    this.name = name;
    this.relation = relation;
    this.textView2 = textView2;
    this.viewline = viewline;
    this.viewline100 = viewline100;
    this.viewline2 = viewline2;
    this.viewline3 = viewline3;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated views get no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent
    // without adding the view, so the root is added once below; if attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_userinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Fails rather than returning a partial binding: the labeled block returns only when every
   * lookup succeeds, and any break falls through to the error path below.
   */
  @NonNull
  public static ActivityUserinfoEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so at any break id names exactly the view that was not
    // found, and lookups after it never run.
    missingId: {
      id = R.id.believe;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // the id; its result is cast to the declared local type, so a view of an incompatible class
      // under the id fails with ClassCastException instead of reaching the null check.
      TextView believe = ViewBindings.findChildViewById(rootView, id);
      if (believe == null) {
        break missingId;
      }

      id = R.id.birth;
      TextView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.birth_place;
      TextView birthPlace = ViewBindings.findChildViewById(rootView, id);
      if (birthPlace == null) {
        break missingId;
      }

      // The root doubles as coordinatorLayout; a root that is not a CoordinatorLayout fails this
      // cast with ClassCastException before any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.culture;
      TextView culture = ViewBindings.findChildViewById(rootView, id);
      if (culture == null) {
        break missingId;
      }

      id = R.id.detailcontent;
      ConstraintLayout detailcontent = ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
        break missingId;
      }

      // Worked trace: if the layout lacked editTextBirth, the five lookups before it succeed, id
      // is left as R.id.editTextBirth, and the break skips every remaining lookup.
      id = R.id.editTextBirth;
      TextView editTextBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirth == null) {
        break missingId;
      }

      id = R.id.editTextEdu;
      TextView editTextEdu = ViewBindings.findChildViewById(rootView, id);
      if (editTextEdu == null) {
        break missingId;
      }

      id = R.id.editTextHy;
      TextView editTextHy = ViewBindings.findChildViewById(rootView, id);
      if (editTextHy == null) {
        break missingId;
      }

      id = R.id.editTextJg;
      TextView editTextJg = ViewBindings.findChildViewById(rootView, id);
      if (editTextJg == null) {
        break missingId;
      }

      id = R.id.editTextLicenceno;
      TextView editTextLicenceno = ViewBindings.findChildViewById(rootView, id);
      if (editTextLicenceno == null) {
        break missingId;
      }

      id = R.id.editTextLicencetype;
      TextView editTextLicencetype = ViewBindings.findChildViewById(rootView, id);
      if (editTextLicencetype == null) {
        break missingId;
      }

      id = R.id.editTextMz;
      TextView editTextMz = ViewBindings.findChildViewById(rootView, id);
      if (editTextMz == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextView editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextReligion;
      TextView editTextReligion = ViewBindings.findChildViewById(rootView, id);
      if (editTextReligion == null) {
        break missingId;
      }

      id = R.id.editTextXb;
      TextView editTextXb = ViewBindings.findChildViewById(rootView, id);
      if (editTextXb == null) {
        break missingId;
      }

      id = R.id.editTextYzgx;
      TextView editTextYzgx = ViewBindings.findChildViewById(rootView, id);
      if (editTextYzgx == null) {
        break missingId;
      }

      id = R.id.editlayout_birth;
      ConstraintLayout editlayoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutBirth == null) {
        break missingId;
      }

      id = R.id.editlayout_hunyin;
      ConstraintLayout editlayoutHunyin = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutHunyin == null) {
        break missingId;
      }

      id = R.id.editlayout_jiaoyu;
      ConstraintLayout editlayoutJiaoyu = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutJiaoyu == null) {
        break missingId;
      }

      id = R.id.editlayout_jiguan;
      ConstraintLayout editlayoutJiguan = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutJiguan == null) {
        break missingId;
      }

      id = R.id.editlayout_licenceno;
      ConstraintLayout editlayoutLicenceno = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutLicenceno == null) {
        break missingId;
      }

      id = R.id.editlayout_licencetype;
      ConstraintLayout editlayoutLicencetype = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutLicencetype == null) {
        break missingId;
      }

      id = R.id.editlayout_minzu;
      ConstraintLayout editlayoutMinzu = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutMinzu == null) {
        break missingId;
      }

      id = R.id.editlayout_name;
      ConstraintLayout editlayoutName = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutName == null) {
        break missingId;
      }

      id = R.id.editlayout_phone;
      ConstraintLayout editlayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutPhone == null) {
        break missingId;
      }

      id = R.id.editlayout_xingbie;
      ConstraintLayout editlayoutXingbie = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutXingbie == null) {
        break missingId;
      }

      id = R.id.editlayout_yzgx;
      ConstraintLayout editlayoutYzgx = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutYzgx == null) {
        break missingId;
      }

      id = R.id.editlayout_zongjiao;
      ConstraintLayout editlayoutZongjiao = ViewBindings.findChildViewById(rootView, id);
      if (editlayoutZongjiao == null) {
        break missingId;
      }

      id = R.id.editphoneContainer;
      LinearLayout editphoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editphoneContainer == null) {
        break missingId;
      }

      // Guideline lookups behave like the rest: a guideline missing from the layout aborts binding
      // even though it only positions other views.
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

      id = R.id.id_class;
      TextView idClass = ViewBindings.findChildViewById(rootView, id);
      if (idClass == null) {
        break missingId;
      }

      id = R.id.id_number;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.merrage;
      TextView merrage = ViewBindings.findChildViewById(rootView, id);
      if (merrage == null) {
        break missingId;
      }

      id = R.id.minzu;
      TextView minzu = ViewBindings.findChildViewById(rootView, id);
      if (minzu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The View-typed lookups from here on only check presence, since any view class satisfies
      // the View type.
      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      id = R.id.viewline100;
      View viewline100 = ViewBindings.findChildViewById(rootView, id);
      if (viewline100 == null) {
        break missingId;
      }

      id = R.id.viewline2;
      View viewline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewline2 == null) {
        break missingId;
      }

      id = R.id.viewline3;
      View viewline3 = ViewBindings.findChildViewById(rootView, id);
      if (viewline3 == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeeded; the root is cast again here, and
      // coordinatorLayout receives the same object from the earlier cast.
      return new ActivityUserinfoEditBinding((CoordinatorLayout) rootView, believe, birth,
          birthPlace, coordinatorLayout, culture, detailcontent, editTextBirth, editTextEdu,
          editTextHy, editTextJg, editTextLicenceno, editTextLicencetype, editTextMz, editTextName,
          editTextReligion, editTextXb, editTextYzgx, editlayoutBirth, editlayoutHunyin,
          editlayoutJiaoyu, editlayoutJiguan, editlayoutLicenceno, editlayoutLicencetype,
          editlayoutMinzu, editlayoutName, editlayoutPhone, editlayoutXingbie, editlayoutYzgx,
          editlayoutZongjiao, editphoneContainer, guideline2, guideline3, idClass, idNumber,
          merrage, minzu, name, relation, textView2, viewline, viewline100, viewline2, viewline3);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so for
    // a missing birth_place the message ends with that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers get no binding object at all when any required view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
