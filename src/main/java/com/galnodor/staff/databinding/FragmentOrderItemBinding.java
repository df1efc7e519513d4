/*
 * Binds the fragment_order_item layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate creates the tree and passes it to bind. bind takes the root directly and
 * looks up only rv_order, throwing if it is absent.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.staff.R;

/**
 * A view binding class for the layout file res/layout/fragment_order_item.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentOrderItemBinding implements ViewBinding {

	/**
	 * Returned by getRoot; it refers to the same object as the public refresh field.
	 */
	@NonNull
	private final SmartRefreshLayout rootView;

	@NonNull
	public final SmartRefreshLayout refresh;

	@NonNull
	public final RecyclerView rvOrder;

	/**
	 * rootView and refresh arrive as the same instance from bind.
	 */
	private FragmentOrderItemBinding(@NonNull SmartRefreshLayout rootView,
			@NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvOrder) {
		this.rootView = rootView;
		this.refresh = refresh;
		this.rvOrder = rvOrder;
	}

	@Override
	@NonNull
	public SmartRefreshLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is used, so the caller must attach getRoot() itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_order_item, parent, false);
		// parent must be non-null when this is true.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Only one child is checked, so rv_order is the only id the exception can ever name.
	 */
	@NonNull
	public static FragmentOrderItemBinding bind(@NonNull View rootView) {
		// The root view doubles as the refresh layout.
		int id;
		missingId: {
			// The child lookup searches only below rootView, so the root is obtained by casting; a
			// root of another type throws ClassCastException here, before any lookup.
			SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

			id = R.id.rv_order;
			RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
			if (rvOrder == null) {
				break missingId;
			}

			// rootView is passed twice, once as the root and once as refresh.
			return new FragmentOrderItemBinding((SmartRefreshLayout) rootView, refresh, rvOrder);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
