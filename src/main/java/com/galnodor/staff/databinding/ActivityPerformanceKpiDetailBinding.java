/*
 * Builds a typed holder for the views of the activity_performance_kpi_detail layout, whose root is
 * a LinearLayout. Either inflate overload creates the view tree and passes it to bind. bind looks
 * up seven child views by resource id and passes them, with the root, to the private constructor,
 * so an instance exists only when all eight views were found. Callers read the public final fields
 * directly and use getRoot to get the view to install.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ActivityPerformanceKpiDetailBinding implements a_2 {

    /**
     * Private and reached only through getRoot; it is the same object that was passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndicatorRecyclerView irvKpiCustomer;

    @NonNull
    public final IndicatorRecyclerView irvKpiOperation;

    @NonNull
    public final IndicatorRecyclerView irvKpiReport;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final RecyclerView performancekpiRvList;

    @NonNull
    public final TextView tvKpiDesc;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which has already rejected a null for every
     * argument; the three IndicatorRecyclerView arguments share a type, so their order must match
     * the call in bind.
     */
    private ActivityPerformanceKpiDetailBinding(@NonNull LinearLayout linearLayout, @NonNull IndicatorRecyclerView indicatorRecyclerView, @NonNull IndicatorRecyclerView indicatorRecyclerView2, @NonNull IndicatorRecyclerView indicatorRecyclerView3, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.irvKpiCustomer = indicatorRecyclerView;
        this.irvKpiOperation = indicatorRecyclerView2;
        this.irvKpiReport = indicatorRecyclerView3;
        this.ivHeader = imageView;
        this.performancekpiRvList = recyclerView;
        this.tvKpiDesc = textView;
        this.tvName = textView2;
    }

    @NonNull
    public static ActivityPerformanceKpiDetailBinding bind(@NonNull View view) {
        // One id variable is reassigned before each lookup, so when a lookup returns null it still
        // holds that view's id for the error below. For example, if the first three views are
        // found but iv_header is not, id equals R.id.iv_header when the nesting falls through.
        int id = R.id.irv_kpi_customer;
        IndicatorRecyclerView indicatorRecyclerView = (IndicatorRecyclerView) b_2.a(view, id);
        if (indicatorRecyclerView != null) {
            id = R.id.irv_kpi_operation;
            IndicatorRecyclerView indicatorRecyclerView2 = (IndicatorRecyclerView) b_2.a(view, id);
            if (indicatorRecyclerView2 != null) {
                id = R.id.irv_kpi_report;
                IndicatorRecyclerView indicatorRecyclerView3 = (IndicatorRecyclerView) b_2.a(view, id);
                if (indicatorRecyclerView3 != null) {
                    id = R.id.iv_header;
                    ImageView imageView = (ImageView) b_2.a(view, id);
                    if (imageView != null) {
                        id = R.id.performancekpi_rv_list;
                        RecyclerView recyclerView = (RecyclerView) b_2.a(view, id);
                        if (recyclerView != null) {
                            id = R.id.tv_kpi_desc;
                            TextView textView = (TextView) b_2.a(view, id);
                            if (textView != null) {
                                id = R.id.tv_name;
                                TextView textView2 = (TextView) b_2.a(view, id);
                                if (textView2 != null) {
                                    // The root is cast without a check, so a layout whose top
                                    // element is not a LinearLayout fails here with
                                    // ClassCastException.
                                    return new ActivityPerformanceKpiDetailBinding((LinearLayout) view, indicatorRecyclerView, indicatorRecyclerView2, indicatorRecyclerView3, imageView, recyclerView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPerformanceKpiDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPerformanceKpiDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed while attachToRoot is false, so the inflater builds layout params
        // from it without adding the view. Passing true would make inflate return the parent
        // instead of the layout root, which bind cannot use.
        View inflate = layoutInflater.inflate(R.layout.activity_performance_kpi_detail, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, because addView is called on it
        // directly.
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
