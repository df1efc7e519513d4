/*
 * Binds the fragment_task layout, whose root is a LinearLayout, to typed fields for a radio group
 * with three radio buttons, two image views, a CustomSearchView, a SlidingTabLayout and a
 * ViewPager. Both inflate overloads build the tree and delegate to bind, which finds each child by
 * ID in order and throws on the first one that is absent. bind can also be used on a tree inflated
 * elsewhere. Every field is final and is set once in the private constructor.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galnodor.common.widget.CustomSearchView;
import com.galnodor.common.widget.tablayout.SlidingTabLayout;
import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up the three radio buttons independently of this group; it checks only that each ID
   * exists under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup checkTypeRg;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RadioButton radioButtonAll;

  @NonNull
  public final RadioButton radioButtonCustomer;

  @NonNull
  public final RadioButton radioButtonInternal;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind constructs it, after all nine child lookups have returned non-null views.
   */
  private FragmentTaskBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup checkTypeRg,
      @NonNull ImageView filter, @NonNull RadioButton radioButtonAll,
      @NonNull RadioButton radioButtonCustomer, @NonNull RadioButton radioButtonInternal,
      @NonNull ImageView scan, @NonNull CustomSearchView searchView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.checkTypeRg = checkTypeRg;
    this.filter = filter;
    this.radioButtonAll = radioButtonAll;
    this.radioButtonCustomer = radioButtonCustomer;
    this.radioButtonInternal = radioButtonInternal;
    this.scan = scan;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself only when asked; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each search, so after a break it names the view that could not be
    // found. Lookups run in the order check_type_rg, filter, the three radio buttons, scan,
    // search_view, tab_layout, view_pager, and the first gap is the one reported.
    missingId: {
      id = R.id.check_type_rg;
      RadioGroup checkTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (checkTypeRg == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.radioButtonAll;
      RadioButton radioButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAll == null) {
        break missingId;
      }

      id = R.id.radioButtonCustomer;
      RadioButton radioButtonCustomer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCustomer == null) {
        break missingId;
      }

      id = R.id.radioButtonInternal;
      RadioButton radioButtonInternal = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInternal == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every child was found; the cast throws ClassCastException if the tree passed to bind does
      // not have a LinearLayout at its root.
      return new FragmentTaskBinding((LinearLayout) rootView, checkTypeRg, filter, radioButtonAll,
          radioButtonCustomer, radioButtonInternal, scan, searchView, tabLayout, viewPager);
    }
    // Failure path only: converts the recorded ID to its resource name for the message and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
