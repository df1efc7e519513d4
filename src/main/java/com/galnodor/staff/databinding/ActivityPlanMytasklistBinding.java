/*
 * Builds a typed holder for the activity_plan_mytasklist layout: a LinearLayout root holding a
 * drop-down row, two PlanSelectorView selectors, an IRecyclerView list and a search field with a
 * cancel text. The inflate overloads produce the view tree and call bind. bind finds six children
 * by id through ViewBindings.findChildViewById and builds the holder only when every one is
 * present. Callers then use the fields directly and install getRoot.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.staff.R;
import com.galnodor.staff.widget.PlanSelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlanMytasklistBinding implements ViewBinding {

    @NonNull
    public final LinearLayout layoutDropTable;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IRecyclerView rvApprove;

    @NonNull
    public final PlanSelectorView selectStatus;

    @NonNull
    public final PlanSelectorView selectTime;

    @NonNull
    public final TextView txtCancelSearch;

    @NonNull
    public final EditText txtSearch;

    /**
     * planSelectorView goes to selectStatus and planSelectorView2 to selectTime; both are the same
     * type, so reordering the arguments here or in bind would silently swap the two selectors.
     */
    private ActivityPlanMytasklistBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull IRecyclerView iRecyclerView, @NonNull PlanSelectorView planSelectorView, @NonNull PlanSelectorView planSelectorView2, @NonNull TextView textView, @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.layoutDropTable = linearLayout2;
        this.rvApprove = iRecyclerView;
        this.selectStatus = planSelectorView;
        this.selectTime = planSelectorView2;
        this.txtCancelSearch = textView;
        this.txtSearch = editText;
    }

    @NonNull
    public static ActivityPlanMytasklistBinding bind(@NonNull View view) {
        // Each found view leads to the next lookup, and the first null ends the chain with id
        // still naming that view. For example, if selectTime is missing, id is R.id.selectTime at
        // the throw.
        int id = R.id.layoutDropTable;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.rvApprove;
            IRecyclerView iRecyclerView = (IRecyclerView) ViewBindings.findChildViewById(view, id);
            if (iRecyclerView != null) {
                id = R.id.selectStatus;
                PlanSelectorView planSelectorView = (PlanSelectorView) ViewBindings.findChildViewById(view, id);
                if (planSelectorView != null) {
                    id = R.id.selectTime;
                    PlanSelectorView planSelectorView2 = (PlanSelectorView) ViewBindings.findChildViewById(view, id);
                    if (planSelectorView2 != null) {
                        id = R.id.txtCancelSearch;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.txtSearch;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                // Casts the root unchecked, so the layout must be rooted at a
                                // LinearLayout.
                                return new ActivityPlanMytasklistBinding((LinearLayout) view, linearLayout, iRecyclerView, planSelectorView, planSelectorView2, textView, editText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName converts the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPlanMytasklistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPlanMytasklistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root parent-based layout params,
        // and the inflater returns the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_plan_mytasklist, viewGroup, false);
        // An attachToParent of true with a null viewGroup would fail on this call.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
