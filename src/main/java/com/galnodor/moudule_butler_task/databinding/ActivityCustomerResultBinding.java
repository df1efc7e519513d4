/*
 * Inflates the layout resource activity_customer_result and keeps direct references to its root
 * and twelve descendant views, so callers use fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind finds each view by its resource ID in a fixed order and passes them
 * all to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming that ID, so a returned instance never holds a null field. Apart from these final view
 * references the object keeps no state.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.view.CrumbView;

public final class ActivityCustomerResultBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, cast to CoordinatorLayout by bind; getRoot returns this
   * reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking it up by ID. It therefore can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CrumbView crumbView;

  @NonNull
  public final ConstraintLayout crumbViewlayout;

  @NonNull
  public final ConstraintLayout detailcontent;

  @NonNull
  public final ConstraintLayout filterlayout;

  @NonNull
  public final ConstraintLayout filterlayoutCon;

  @NonNull
  public final LinearLayout fragContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final EditText textSearchinput;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewNone;

  /**
   * Only bind calls this, after every lookup has succeeded. It just stores the references, so each
   * field is non-null as its annotation states.
   */
  private ActivityCustomerResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CrumbView crumbView,
      @NonNull ConstraintLayout crumbViewlayout, @NonNull ConstraintLayout detailcontent,
      @NonNull ConstraintLayout filterlayout, @NonNull ConstraintLayout filterlayoutCon,
      @NonNull LinearLayout fragContainer, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull RecyclerView rvDynamic,
      @NonNull EditText textSearchinput, @NonNull TextView textViewCancel,
      @NonNull TextView textViewNone) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.crumbView = crumbView;
    this.crumbViewlayout = crumbViewlayout;
    this.detailcontent = detailcontent;
    this.filterlayout = filterlayout;
    this.filterlayoutCon = filterlayoutCon;
    this.fragContainer = fragContainer;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.rvDynamic = rvDynamic;
    this.textSearchinput = textSearchinput;
    this.textViewCancel = textViewCancel;
    this.textViewNone = textViewNone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so a caller adding the view later must supply
   * them.
   */
  @NonNull
  public static ActivityCustomerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never allowed to attach, because attaching would make inflate return the
   * parent instead of the new layout; the root is added by hand instead. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityCustomerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, or the casts throw ClassCastException, and
   * it must contain all twelve IDs below. The id variable always holds the ID currently being
   * looked up, so after a break it names the first missing view. Example: if crumb_view is found
   * but crumbViewlayout is not, id stays at R.id.crumbViewlayout and the message reports that
   * name.
   */
  @NonNull
  public static ActivityCustomerResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // This cast is where a root of the wrong type fails first, before any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.crumb_view;
      // The lookup searches the views inside rootView. The order of these checks decides which ID
      // gets reported when several views are missing.
      CrumbView crumbView = ViewBindings.findChildViewById(rootView, id);
      if (crumbView == null) {
        break missingId;
      }

      id = R.id.crumbViewlayout;
      ConstraintLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbViewlayout == null) {
        break missingId;
      }

      id = R.id.detailcontent;
      ConstraintLayout detailcontent = ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
        break missingId;
      }

      id = R.id.filterlayout;
      ConstraintLayout filterlayout = ViewBindings.findChildViewById(rootView, id);
      if (filterlayout == null) {
        break missingId;
      }

      id = R.id.filterlayoutCon;
      ConstraintLayout filterlayoutCon = ViewBindings.findChildViewById(rootView, id);
      if (filterlayoutCon == null) {
        break missingId;
      }

      id = R.id.frag_container;
      LinearLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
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

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.textSearchinput;
      EditText textSearchinput = ViewBindings.findChildViewById(rootView, id);
      if (textSearchinput == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewNone;
      TextView textViewNone = ViewBindings.findChildViewById(rootView, id);
      if (textViewNone == null) {
        break missingId;
      }

      return new ActivityCustomerResultBinding((CoordinatorLayout) rootView, coordinatorLayout,
          crumbView, crumbViewlayout, detailcontent, filterlayout, filterlayoutCon, fragContainer,
          guideline2, guideline3, rvDynamic, textSearchinput, textViewCancel, textViewNone);
    }
    // getResourceName turns the numeric ID into its package:type/entry string, so the error shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is reached only from inside the labelled block, so any missing view ends
    // here and no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
