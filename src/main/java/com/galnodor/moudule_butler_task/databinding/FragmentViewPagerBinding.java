/*
 * Binds the fragment_view_pager layout: a NavBar plus two pagers, a standard ViewPager and a
 * NoScrollViewPager, under a LinearLayout root. inflate creates the view tree and calls bind. bind
 * resolves the three children in order and returns them together or throws on the first one that
 * is absent. Both pagers are required, so the layout must declare both even if a screen only uses
 * one of them.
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

import com.galnodor.common.widget.NoScrollViewPager;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.NavBar;

public final class FragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBar nb;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final NoScrollViewPager vpNoScroll;

  private FragmentViewPagerBinding(@NonNull LinearLayout rootView, @NonNull NavBar nb,
      @NonNull ViewPager vp, @NonNull NoScrollViewPager vpNoScroll) {
    this.rootView = rootView;
    this.nb = nb;
    this.vp = vp;
    this.vpNoScroll = vpNoScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // nb is looked up first, so when several views are missing, the error names nb before vp or
      // vp_no_scroll.
      id = R.id.nb;
      NavBar nb = ViewBindings.findChildViewById(rootView, id);
      if (nb == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_no_scroll;
      NoScrollViewPager vpNoScroll = ViewBindings.findChildViewById(rootView, id);
      if (vpNoScroll == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing child is therefore reported as
      // a missing id even if the root also has the wrong type.
      return new FragmentViewPagerBinding((LinearLayout) rootView, nb, vp, vpNoScroll);
    }
    // id can't be unassigned here, because every break comes after an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
