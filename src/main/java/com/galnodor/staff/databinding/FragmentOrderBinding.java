/*
 * Binds the fragment_order layout, whose root is a LinearLayout, to a ViewPager, a TabLayout, a
 * TitleBarDj and a count TextView. inflate produces the view and passes it to bind. bind finds the
 * four children by id in order and throws on the first one that is absent. Otherwise the private
 * constructor stores them in final fields for the fragment to use.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

/**
 * A view binding class for the layout file res/layout/fragment_order.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentOrderBinding implements ViewBinding {

	/**
	 * Exposed through getRoot as a LinearLayout; bind casts the passed view to this type.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ViewPager orderPage;

	@NonNull
	public final TabLayout orderTablayout;

	@NonNull
	public final TitleBarDj titleBar;

	@NonNull
	public final TextView tvCount;

	/**
	 * Only bind calls this, after each of the four lookups has returned non-null.
	 */
	private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewPager orderPage,
			@NonNull TabLayout orderTablayout, @NonNull TitleBarDj titleBar,
			@NonNull TextView tvCount) {
		this.rootView = rootView;
		this.orderPage = orderPage;
		this.orderTablayout = orderTablayout;
		this.titleBar = titleBar;
		this.tvCount = tvCount;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Leaves the root detached and without parent-derived layout parameters.
	 */
	@NonNull
	public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the returned view is the inflated root; attaching happens
		// below via addView.
		View root = inflater.inflate(R.layout.fragment_order, parent, false);
		// parent must be non-null here, since addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * If both orderPage and tvCount are missing, only orderPage is reported, because it is looked
	 * up first.
	 */
	@NonNull
	public static FragmentOrderBinding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a missing view is reported by its resource name.
		int id;
		missingId: {
			// These ids use camelCase entry names, so the exception would name orderPage rather
			// than a snake_case form.
			id = R.id.orderPage;
			ViewPager orderPage = ViewBindings.findChildViewById(rootView, id);
			if (orderPage == null) {
				break missingId;
			}

			id = R.id.orderTablayout;
			TabLayout orderTablayout = ViewBindings.findChildViewById(rootView, id);
			if (orderTablayout == null) {
				break missingId;
			}

			id = R.id.title_bar;
			TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = ViewBindings.findChildViewById(rootView, id);
			if (tvCount == null) {
				break missingId;
			}

			// A root that is not a LinearLayout throws ClassCastException here, after every child
			// has been found.
			return new FragmentOrderBinding((LinearLayout) rootView, orderPage, orderTablayout,
					titleBar, tvCount);
		}
		// Converts the failed id into its package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
