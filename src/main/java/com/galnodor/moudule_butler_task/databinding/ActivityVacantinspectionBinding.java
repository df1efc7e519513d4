/*
 * Binds the activity_vacantinspection layout, a LinearLayout root holding a NavBar, a
 * NoScrollViewPager and a ViewPager. Inflation and binding form one path, because each inflate
 * overload ends in bind. bind looks up the three children in declaration order and throws on the
 * first missing one, so every field of a returned instance is set.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnodor.common.widget.NoScrollViewPager;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.NavBar;

public final class ActivityVacantinspectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * NavBar found by vacantinspection_nb, the first id checked.
   */
  public final NavBar vacantinspectionNb;

  /**
   * Held under its own NoScrollViewPager type; if the view with this id is a plain ViewPager, the
   * assignment in bind throws ClassCastException.
   */
  public final NoScrollViewPager vacantinspectionNsvp;

  /**
   * A separate pager found by vacantinspection_vp, so the layout must declare both pagers with
   * distinct ids.
   */
  public final ViewPager vacantinspectionVp;

  private ActivityVacantinspectionBinding(LinearLayout rootView,
      NavBar vacantinspectionNb, NoScrollViewPager vacantinspectionNsvp,
      ViewPager vacantinspectionVp) {
    this.rootView = rootView;
    this.vacantinspectionNb = vacantinspectionNb;
    this.vacantinspectionNsvp = vacantinspectionNsvp;
    this.vacantinspectionVp = vacantinspectionVp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVacantinspectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVacantinspectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the LinearLayout root expected by bind.
    View root = inflater.inflate(R.layout.activity_vacantinspection, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVacantinspectionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When vacantinspection_nb is absent, the pager lookups are skipped and the message names
      // it.
      id = R.id.vacantinspection_nb;
      NavBar vacantinspectionNb = ViewBindings.findChildViewById(rootView, id);
      if (vacantinspectionNb == null) {
        break missingId;
      }

      id = R.id.vacantinspection_nsvp;
      NoScrollViewPager vacantinspectionNsvp = ViewBindings.findChildViewById(rootView, id);
      if (vacantinspectionNsvp == null) {
        break missingId;
      }

      id = R.id.vacantinspection_vp;
      ViewPager vacantinspectionVp = ViewBindings.findChildViewById(rootView, id);
      if (vacantinspectionVp == null) {
        break missingId;
      }

      // All three views were found; the root must also be a LinearLayout for this cast to succeed.
      return new ActivityVacantinspectionBinding((LinearLayout) rootView, vacantinspectionNb,
          vacantinspectionNsvp, vacantinspectionVp);
    }
    // The name comes from the id assigned last before the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
