/*
 * Wraps the inflated fragment_mine layout, whose root is a NestedScrollView, and holds direct
 * references to its header image, two text views and eight LeftRightTextItemView rows. Callers
 * either use inflate, which inflates the layout and hands the new view to bind, or call bind on a
 * view they already have. bind looks up each child by id in a fixed order. It either builds the
 * binding through the private constructor or throws on the first view it cannot find. Every field
 * is final and set once, so one binding refers to the views of exactly one inflated tree.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.staff.R;

/**
 * A view binding class for the layout file res/layout/fragment_mine.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentMineBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot, which returns it as its concrete
	 * NestedScrollView type rather than a plain View.
	 */
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final ImageView ivHeader;

	@NonNull
	public final LeftRightTextItemView lrtivContact;

	@NonNull
	public final LeftRightTextItemView lrtivFace;

	@NonNull
	public final LeftRightTextItemView lrtivFaceFw;

	@NonNull
	public final LeftRightTextItemView lrtivHomeRegister;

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
	 * Private, so instances come only from bind, which passes views it has already checked for
	 * null.
	 */
	private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivHeader,
			@NonNull LeftRightTextItemView lrtivContact, @NonNull LeftRightTextItemView lrtivFace,
			@NonNull LeftRightTextItemView lrtivFaceFw,
			@NonNull LeftRightTextItemView lrtivHomeRegister,
			@NonNull LeftRightTextItemView lrtivJxdxd, @NonNull LeftRightTextItemView lrtivQrCode,
			@NonNull LeftRightTextItemView lrtivSetting,
			@NonNull LeftRightTextItemView lrtivUserFeedback, @NonNull TextView tvDesc,
			@NonNull TextView tvName) {
		this.rootView = rootView;
		this.ivHeader = ivHeader;
		this.lrtivContact = lrtivContact;
		this.lrtivFace = lrtivFace;
		this.lrtivFaceFw = lrtivFaceFw;
		this.lrtivHomeRegister = lrtivHomeRegister;
		this.lrtivJxdxd = lrtivJxdxd;
		this.lrtivQrCode = lrtivQrCode;
		this.lrtivSetting = lrtivSetting;
		this.lrtivUserFeedback = lrtivUserFeedback;
		this.tvDesc = tvDesc;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout parameters from a container and is not
	 * attached anywhere; the caller must add getRoot() to a view tree itself.
	 */
	@NonNull
	public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the parent only supplies layout parameters. Attaching is left
		// to the explicit addView below, which keeps the returned view the inflated root rather
		// than the parent.
		View root = inflater.inflate(R.layout.fragment_mine, parent, false);
		// When attachToParent is true, parent must be non-null, because addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Lookups run in field declaration order, and the first null ends the block, so when several
	 * views are missing only the earliest one is named. Children are searched for below rootView,
	 * not on rootView itself.
	 */
	@NonNull
	public static FragmentMineBinding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a missing view is reported by its resource name.
		int id;
		// The labeled block stands in for nested ifs. Each break skips the constructor and falls
		// through to the throw, with id still holding the failed lookup's resource id.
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

			// Example: if iv_header and lrtiv_contact are found but this lookup returns null, id
			// stays R.id.lrtiv_face and the exception message ends with the entry name lrtiv_face.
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

			id = R.id.lrtiv_home_register;
			LeftRightTextItemView lrtivHomeRegister = ViewBindings.findChildViewById(rootView, id);
			if (lrtivHomeRegister == null) {
				break missingId;
			}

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

			// The cast assumes the layout's root element is a NestedScrollView; any other root
			// type throws ClassCastException here, even though every child was found.
			return new FragmentMineBinding((NestedScrollView) rootView, ivHeader, lrtivContact,
					lrtivFace, lrtivFaceFw, lrtivHomeRegister, lrtivJxdxd, lrtivQrCode, lrtivSetting,
					lrtivUserFeedback, tvDesc, tvName);
		}
		// getResourceName turns the int id into a readable package:type/entry string for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing view surfaces as NullPointerException, so code that catches only other
		// exception types will not intercept it.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
