package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.galnodor.staff.widget.IconTextGridView;

/**
 * A view binding class for the layout file res/layout/fragment_platform1.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentPlatform1Binding implements ViewBinding {

	/**
	 * The root type and the single view id itgv_comunity are the same as in
	 * FragmentPlatformBinding; only the inflated layout differs.
	 */
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final IconTextGridView itgvComunity;

	private FragmentPlatform1Binding(@NonNull NestedScrollView rootView,
			@NonNull IconTextGridView itgvComunity) {
		this.rootView = rootView;
		this.itgvComunity = itgvComunity;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentPlatform1Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPlatform1Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A true attachToParent with a null parent throws NullPointerException. The parent
		// otherwise only supplies layout params.
		View root = inflater.inflate(R.layout.fragment_platform1, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Checks only the root type and itgv_comunity, so it also accepts a root inflated from
	 * fragment_platform.
	 */
	@NonNull
	public static FragmentPlatform1Binding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a missing view is reported by its resource name.
		int id;
		missingId: {
			id = R.id.itgv_comunity;
			IconTextGridView itgvComunity = ViewBindings.findChildViewById(rootView, id);
			if (itgvComunity == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a NestedScrollView, checked after
			// itgv_comunity is found.
			return new FragmentPlatform1Binding((NestedScrollView) rootView, itgvComunity);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
