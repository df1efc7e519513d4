/*
 * Binds the fragment_property_service_fee layout, rooted at a RelativeLayout, to thirteen child
 * views: a button, an amount input, four linear layouts, a RecyclerView, a nested RelativeLayout
 * and five text views. inflate creates the tree and defers to bind. bind resolves each child by id
 * in declaration order. It throws naming the first absent one, or else hands all thirteen to the
 * private constructor. Each field is final and assigned once.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

/**
 * A view binding class for the layout file res/layout/fragment_property_service_fee.xml.
 *
 * The binding class allows convenient access to the views in the layout file
 * from other classes.
 */
public final class FragmentPropertyServiceFeeBinding implements ViewBinding {

	/**
	 * Exposed through getRoot as a RelativeLayout; bind casts the passed view to this type.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button btnCreateCode;

	@NonNull
	public final AppCompatEditText etInputAmount;

	@NonNull
	public final LinearLayout llAmount;

	@NonNull
	public final LinearLayout llSelectCreate;

	@NonNull
	public final LinearLayout llSelectDate;

	@NonNull
	public final LinearLayout llSelectTime;

	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * A separate RelativeLayout found by lookup below the root, not the root itself.
	 */
	@NonNull
	public final RelativeLayout rlSmsSend;

	@NonNull
	public final TextView tvAmount;

	@NonNull
	public final TextView tvAmountCreate;

	@NonNull
	public final TextView tvCustomDate;

	@NonNull
	public final TextView tvTimeCreate;

	@NonNull
	public final TextView tvTotalLabel;

	/**
	 * Called only from bind, so none of the thirteen views is null when they arrive here.
	 */
	private FragmentPropertyServiceFeeBinding(@NonNull RelativeLayout rootView,
			@NonNull Button btnCreateCode, @NonNull AppCompatEditText etInputAmount,
			@NonNull LinearLayout llAmount, @NonNull LinearLayout llSelectCreate,
			@NonNull LinearLayout llSelectDate, @NonNull LinearLayout llSelectTime,
			@NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlSmsSend,
			@NonNull TextView tvAmount, @NonNull TextView tvAmountCreate,
			@NonNull TextView tvCustomDate, @NonNull TextView tvTimeCreate,
			@NonNull TextView tvTotalLabel) {
		this.rootView = rootView;
		this.btnCreateCode = btnCreateCode;
		this.etInputAmount = etInputAmount;
		this.llAmount = llAmount;
		this.llSelectCreate = llSelectCreate;
		this.llSelectDate = llSelectDate;
		this.llSelectTime = llSelectTime;
		this.recyclerview = recyclerview;
		this.rlSmsSend = rlSmsSend;
		this.tvAmount = tvAmount;
		this.tvAmountCreate = tvAmountCreate;
		this.tvCustomDate = tvCustomDate;
		this.tvTimeCreate = tvTimeCreate;
		this.tvTotalLabel = tvTotalLabel;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentPropertyServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, leaving attachment and layout parameters to the caller.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPropertyServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing attachToRoot false makes inflate return the layout's own root; the optional
		// attach happens below.
		View root = inflater.inflate(R.layout.fragment_property_service_fee, parent, false);
		// A true flag with a null parent fails at the addView call.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * A null from any of the thirteen lookups ends the block at once; later views are not checked,
	 * so only the first missing one appears in the message.
	 */
	@NonNull
	public static FragmentPropertyServiceFeeBinding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a missing view is reported by its resource name.
		int id;
		// Breaking out skips the constructor and leaves id holding the failed resource id for the
		// message below.
		missingId: {
			id = R.id.btn_create_code;
			Button btnCreateCode = ViewBindings.findChildViewById(rootView, id);
			if (btnCreateCode == null) {
				break missingId;
			}

			// Example: if btn_create_code is found but this returns null, id is
			// R.id.et_input_amount and the message ends with et_input_amount.
			id = R.id.et_input_amount;
			AppCompatEditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
			if (etInputAmount == null) {
				break missingId;
			}

			id = R.id.ll_amount;
			LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
			if (llAmount == null) {
				break missingId;
			}

			id = R.id.ll_select_create;
			LinearLayout llSelectCreate = ViewBindings.findChildViewById(rootView, id);
			if (llSelectCreate == null) {
				break missingId;
			}

			id = R.id.ll_select_date;
			LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
			if (llSelectDate == null) {
				break missingId;
			}

			id = R.id.ll_select_time;
			LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
			if (llSelectTime == null) {
				break missingId;
			}

			// The id entry is recyclerview, so a failure here names recyclerview.
			id = R.id.recyclerview;
			RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
			if (recyclerview == null) {
				break missingId;
			}

			id = R.id.rl_sms_send;
			RelativeLayout rlSmsSend = ViewBindings.findChildViewById(rootView, id);
			if (rlSmsSend == null) {
				break missingId;
			}

			id = R.id.tv_amount;
			TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvAmount == null) {
				break missingId;
			}

			id = R.id.tv_amount_create;
			TextView tvAmountCreate = ViewBindings.findChildViewById(rootView, id);
			if (tvAmountCreate == null) {
				break missingId;
			}

			id = R.id.tv_custom_date;
			TextView tvCustomDate = ViewBindings.findChildViewById(rootView, id);
			if (tvCustomDate == null) {
				break missingId;
			}

			id = R.id.tv_time_create;
			TextView tvTimeCreate = ViewBindings.findChildViewById(rootView, id);
			if (tvTimeCreate == null) {
				break missingId;
			}

			id = R.id.tv_total_label;
			TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvTotalLabel == null) {
				break missingId;
			}

			// The RelativeLayout cast runs last, so a root of the wrong type is reported as
			// ClassCastException, not as a missing view.
			return new FragmentPropertyServiceFeeBinding((RelativeLayout) rootView, btnCreateCode,
					etInputAmount, llAmount, llSelectCreate, llSelectDate, llSelectTime, recyclerview,
					rlSmsSend, tvAmount, tvAmountCreate, tvCustomDate, tvTimeCreate, tvTotalLabel);
		}
		// The numeric id is converted to its package:type/entry name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		// Reported as NullPointerException with a descriptive message; only the first missing view
		// is ever named.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
