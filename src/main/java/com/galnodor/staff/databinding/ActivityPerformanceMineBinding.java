/*
 * Builds a typed holder for the thirteen views of the activity_performance_mine layout, rooted at
 * a LinearLayout. The inflate overloads create the tree and hand it to bind. bind resolves twelve
 * children one after another by id and passes them, with the root, to the private constructor, so
 * the public fields are never null once an instance exists. Callers read the fields directly, for
 * example the score and sort text views, and install getRoot as the content view.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ActivityPerformanceMineBinding implements a_2 {

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final IndicatorRecyclerView irvMyKpi;

    @NonNull
    public final LinearLayout llMyInfoWrapper;

    @NonNull
    public final LinearLayout llScore;

    /**
     * The layout root, exposed only through getRoot and typed as LinearLayout so callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlScoreWrapper;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvSortAfter;

    @NonNull
    public final TextView tvSortAhead;

    @NonNull
    public final TextView tvWaitingConfirm;

    /**
     * Seven TextView and two LinearLayout arguments share types, so swapping their order would
     * silently swap fields such as tvSortAfter and tvSortAhead; it must stay in step with the call
     * in bind.
     */
    private ActivityPerformanceMineBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull IndicatorRecyclerView indicatorRecyclerView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = linearLayout;
        this.fl = frameLayout;
        this.irvMyKpi = indicatorRecyclerView;
        this.llMyInfoWrapper = linearLayout2;
        this.llScore = linearLayout3;
        this.rlScoreWrapper = relativeLayout;
        this.tvListTitle = textView;
        this.tvMonth = textView2;
        this.tvScore = textView3;
        this.tvSort = textView4;
        this.tvSortAfter = textView5;
        this.tvSortAhead = textView6;
        this.tvWaitingConfirm = textView7;
    }

    @NonNull
    public static ActivityPerformanceMineBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null, so only the earliest missing
        // view is reported. For example, if both tv_month and tv_sort are absent, id is left at
        // R.id.tv_month and that name appears in the exception.
        int id = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) b_2.a(view, id);
        if (frameLayout != null) {
            id = R.id.irv_my_kpi;
            IndicatorRecyclerView indicatorRecyclerView = (IndicatorRecyclerView) b_2.a(view, id);
            if (indicatorRecyclerView != null) {
                id = R.id.ll_my_info_wrapper;
                LinearLayout linearLayout = (LinearLayout) b_2.a(view, id);
                if (linearLayout != null) {
                    id = R.id.ll_score;
                    LinearLayout linearLayout2 = (LinearLayout) b_2.a(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.rl_score_wrapper;
                        RelativeLayout relativeLayout = (RelativeLayout) b_2.a(view, id);
                        if (relativeLayout != null) {
                            id = R.id.tv_list_title;
                            TextView textView = (TextView) b_2.a(view, id);
                            if (textView != null) {
                                id = R.id.tv_month;
                                TextView textView2 = (TextView) b_2.a(view, id);
                                if (textView2 != null) {
                                    id = R.id.tv_score;
                                    TextView textView3 = (TextView) b_2.a(view, id);
                                    if (textView3 != null) {
                                        id = R.id.tv_sort;
                                        TextView textView4 = (TextView) b_2.a(view, id);
                                        if (textView4 != null) {
                                            id = R.id.tv_sort_after;
                                            TextView textView5 = (TextView) b_2.a(view, id);
                                            if (textView5 != null) {
                                                id = R.id.tv_sort_ahead;
                                                TextView textView6 = (TextView) b_2.a(view, id);
                                                if (textView6 != null) {
                                                    id = R.id.tv_waiting_confirm;
                                                    TextView textView7 = (TextView) b_2.a(view, id);
                                                    if (textView7 != null) {
                                                        // The root view is cast unchecked to LinearLayout,
                                                        // so a different top-level element throws
                                                        // ClassCastException here rather than the
                                                        // NullPointerException below.
                                                        return new ActivityPerformanceMineBinding((LinearLayout) view, frameLayout, indicatorRecyclerView, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPerformanceMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPerformanceMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.activity_performance_mine, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null, because addView is called on it
        // unguarded.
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
