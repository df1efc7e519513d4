/*
 * Builds a typed holder for the activity_plan_delay layout: a LinearLayout root with an
 * IRecyclerView list and a search EditText with a cancel TextView. inflate creates the tree and
 * calls bind. bind resolves the three children through ViewBindings.findChildViewById and builds
 * the instance only if all are present; otherwise it throws.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlanDelayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IRecyclerView rvApprove;

    @NonNull
    public final TextView txtCancelSearch;

    @NonNull
    public final EditText txtSearch;

    private ActivityPlanDelayBinding(@NonNull LinearLayout linearLayout, @NonNull IRecyclerView iRecyclerView, @NonNull TextView textView, @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.rvApprove = iRecyclerView;
        this.txtCancelSearch = textView;
        this.txtSearch = editText;
    }

    @NonNull
    public static ActivityPlanDelayBinding bind(@NonNull View view) {
        // findChildViewById returns null when no view below the root has the id. id is reassigned
        // before each lookup, so a miss on txtSearch leaves id at R.id.txtSearch for the message.
        int id = R.id.rvApprove;
        IRecyclerView iRecyclerView = (IRecyclerView) ViewBindings.findChildViewById(view, id);
        if (iRecyclerView != null) {
            id = R.id.txtCancelSearch;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.txtSearch;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    // The unchecked cast requires the layout's top element to be a LinearLayout.
                    return new ActivityPlanDelayBinding((LinearLayout) view, iRecyclerView, textView, editText);
                }
            }
        }
        // Only reached after a null lookup; the resource name of the missing id makes the failure
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPlanDelayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPlanDelayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root while still letting the
        // parent supply layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_plan_delay, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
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
