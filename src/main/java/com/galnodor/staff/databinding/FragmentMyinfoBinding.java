/*
 * Binds the fragment_myinfo layout, rooted at a ScrollView, to typed fields for a header image,
 * two text views and seven LeftRightTextItemView rows. It has the same row set as the mine binding
 * minus the home-register row. inflate creates the view tree and delegates to bind. bind resolves
 * every child by id, stops at the first absent one and throws with its resource name; otherwise it
 * calls the private constructor. The fields are final, so a binding never switches to another view
 * tree.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.staff.R;

/**
 * A view binding class for the layout file res/layout/fragment_myinfo.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentMyinfoBinding implements ViewBinding {

	/**
	 * Returned by getRoot as a ScrollView; a layout whose root is a NestedScrollView would fail
	 * the cast in bind.
	 */
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final ImageView ivHeader;

	@NonNull
	public final LeftRightTextItemView lrtivContact;

	@NonNull
	public final LeftRightTextItemView lrtivFace;

	@NonNull
	public final LeftRightTextItemView lrtivFaceFw;

	@NonNull
	public final LeftRightTextItemView lrtivJxdxd;

	@NonNull
	public final LeftRightTextItemView lrtivQrCode;

	@NonNull
	public final LeftRightTextItemView lrtivSetting;

	@NonNull
	public final LeftRightTextItemView lrtivUserFeedback;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvName;

	/**
	 * Reachable only from bind, which guarantees each argument was found in the tree.
	 */
	private FragmentMyinfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHeader,
			@NonNull LeftRightTextItemView lrtivContact, @NonNull LeftRightTextItemView lrtivFace,
			@NonNull LeftRightTextItemView lrtivFaceFw,
			@NonNull LeftRightTextItemView lrtivJxdxd, @NonNull LeftRightTextItemView lrtivQrCode,
			@NonNull LeftRightTextItemView lrtivSetting,
			@NonNull LeftRightTextItemView lrtivUserFeedback, @NonNull TextView tvDesc,
			@NonNull TextView tvName) {
		this.rootView = rootView;
		this.ivHeader = ivHeader;
		this.lrtivContact = lrtivContact;
		this.lrtivFace = lrtivFace;
		this.lrtivFaceFw = lrtivFaceFw;
		this.lrtivJxdxd = lrtivJxdxd;
		this.lrtivQrCode = lrtivQrCode;
		this.lrtivSetting = lrtivSetting;
		this.lrtivUserFeedback = lrtivUserFeedback;
		this.tvDesc = tvDesc;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and no attachment, the caller is responsible for placing getRoot()
		// into a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so layout parameters from the XML root are generated; passing
		// attachToRoot false keeps the returned value the inflated root itself.
		View root = inflater.inflate(R.layout.fragment_myinfo, parent, false);
		// Requires a non-null parent when true, since addView is invoked on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Ten lookups run in declaration order below rootView; bind succeeds only if all ten return a
	 * view.
	 */
	@NonNull
	public static FragmentMyinfoBinding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a missing view is reported by its resource name.
		int id;
		// Every break leaves id set to the lookup that failed, which is what the code after the
		// block reports.
		missingId: {
			id = R.id.iv_header;
			ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
			if (ivHeader == null) {
				break missingId;
			}

			id = R.id.lrtiv_contact;
			LeftRightTextItemView lrtivContact = ViewBindings.findChildViewById(rootView, id);
			if (lrtivContact == null) {
				break missingId;
			}

			id = R.id.lrtiv_face;
			LeftRightTextItemView lrtivFace = ViewBindings.findChildViewById(rootView, id);
			if (lrtivFace == null) {
				break missingId;
			}

			id = R.id.lrtiv_face_fw;
			LeftRightTextItemView lrtivFaceFw = ViewBindings.findChildViewById(rootView, id);
			if (lrtivFaceFw == null) {
				break missingId;
			}

			// Example: with the first four rows present and lrtiv_jxdxd absent, the block exits
			// here and the message names lrtiv_jxdxd, even if later views are also missing.
			id = R.id.lrtiv_jxdxd;
			LeftRightTextItemView lrtivJxdxd = ViewBindings.findChildViewById(rootView, id);
			if (lrtivJxdxd == null) {
				break missingId;
			}

			id = R.id.lrtiv_qr_code;
			LeftRightTextItemView lrtivQrCode = ViewBindings.findChildViewById(rootView, id);
			if (lrtivQrCode == null) {
				break missingId;
			}

			id = R.id.lrtiv_setting;
			LeftRightTextItemView lrtivSetting = ViewBindings.findChildViewById(rootView, id);
			if (lrtivSetting == null) {
				break missingId;
			}

			id = R.id.lrtiv_user_feedback;
			LeftRightTextItemView lrtivUserFeedback = ViewBindings.findChildViewById(rootView, id);
			if (lrtivUserFeedback == null) {
				break missingId;
			}

			id = R.id.tv_desc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			// The ScrollView cast is checked only after all children are found, so a wrong root
			// type shows up as ClassCastException rather than the missing-view error.
			return new FragmentMyinfoBinding((ScrollView) rootView, ivHeader, lrtivContact, lrtivFace,
					lrtivFaceFw, lrtivJxdxd, lrtivQrCode, lrtivSetting, lrtivUserFeedback, tvDesc,
					tvName);
		}
		// The numeric id is resolved to its package:type/entry name to make the message readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
