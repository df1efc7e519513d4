/*
 * Inflates the layout activity_interview_record_detail and binds a NavBar and a ViewPager, found
 * by ID under a LinearLayout root. inflate delegates to bind. bind constructs the object when both
 * views exist and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.NavBar;

public final class ActivityInterviewRecordDetailBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind invokes this, once both lookups succeeded.
   */
  private ActivityInterviewRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NavBar navBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, no attachment; the root gets no LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static ActivityInterviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach, so the new root rather than parent is bound; it is then added to
   * parent only when requested. A non-null parent is needed if attachToParent is true.
   */
  @NonNull
  public static ActivityInterviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * nav_bar is checked before viewPager. If both are missing, id still holds R.id.nav_bar at the
   * break, so only that name is reported. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityInterviewRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityInterviewRecordDetailBinding((LinearLayout) rootView, navBar, viewPager);
    }
    // Converts the ID number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
