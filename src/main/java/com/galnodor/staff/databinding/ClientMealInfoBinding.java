/*
 * Gives typed access to the client_meal_info layout: a LinearLayout root with fifteen required
 * children. These are a LinearLayout mealSaveBtn, twelve TextViews, a RecyclerView serviceView and
 * a TitleBarDj titleBar. Each inflate path ends in bind, which resolves all fifteen by id before
 * calling the private constructor, so every field of a returned binding is non-null. When a child
 * cannot be found, bind stops at that lookup and throws NullPointerException carrying that id's
 * resource name.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public final class ClientMealInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * mealSaveBtn is typed as a LinearLayout, not a Button, so callers attach click listeners to
     * that container view.
     */
    @NonNull
    public final LinearLayout mealSaveBtn;

    @NonNull
    public final TextView orderOnNumberTv;

    @NonNull
    public final TextView orderOnTimeTv;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final TextView productNmeTv;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView serviceAddressTv;

    @NonNull
    public final TextView serviceNmeTv;

    @NonNull
    public final TextView serviceNumTv;

    @NonNull
    public final TextView serviceTimeTv;

    @NonNull
    public final TextView serviceTypeTv;

    @NonNull
    public final RecyclerView serviceView;

    @NonNull
    public final TextView sumTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TitleBarDj titleBar;

    /**
     * The constructor is private, so instances come only from bind, whose checks guarantee the
     * non-null references the annotations promise.
     */
    private ClientMealInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mealSaveBtn, @NonNull TextView orderOnNumberTv,
            @NonNull TextView orderOnTimeTv, @NonNull TextView payTv,
            @NonNull TextView productNmeTv, @NonNull TextView remarkTv,
            @NonNull TextView serviceAddressTv, @NonNull TextView serviceNmeTv,
            @NonNull TextView serviceNumTv, @NonNull TextView serviceTimeTv,
            @NonNull TextView serviceTypeTv, @NonNull RecyclerView serviceView,
            @NonNull TextView sumTv, @NonNull TextView timeTv, @NonNull TitleBarDj titleBar) {
        this.rootView = rootView;
        this.mealSaveBtn = mealSaveBtn;
        this.orderOnNumberTv = orderOnNumberTv;
        this.orderOnTimeTv = orderOnTimeTv;
        this.payTv = payTv;
        this.productNmeTv = productNmeTv;
        this.remarkTv = remarkTv;
        this.serviceAddressTv = serviceAddressTv;
        this.serviceNmeTv = serviceNmeTv;
        this.serviceNumTv = serviceNumTv;
        this.serviceTimeTv = serviceTimeTv;
        this.serviceTypeTv = serviceTypeTv;
        this.serviceView = serviceView;
        this.sumTv = sumTv;
        this.timeTv = timeTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientMealInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientMealInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, never for attachment. addView
        // attaches afterwards on request, and throws NullPointerException when attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.client_meal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientMealInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the error below.
        int id;
        missingId:
        {
            // The lookups run in alphabetical order of field name, from mealSaveBtn to titleBar,
            // and that order fixes which id is reported when several are missing.
            id = R.id.mealSaveBtn;
            // findChildViewById is generic, so a view with this id that is not a LinearLayout
            // throws ClassCastException here rather than the missing-id error, and the same holds
            // for each later lookup.
            LinearLayout mealSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (mealSaveBtn == null) {
                break missingId;
            }

            id = R.id.orderOnNumberTv;
            TextView orderOnNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (orderOnNumberTv == null) {
                break missingId;
            }

            id = R.id.orderOnTimeTv;
            TextView orderOnTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderOnTimeTv == null) {
                break missingId;
            }

            id = R.id.payTv;
            TextView payTv = ViewBindings.findChildViewById(rootView, id);
            if (payTv == null) {
                break missingId;
            }

            id = R.id.productNmeTv;
            TextView productNmeTv = ViewBindings.findChildViewById(rootView, id);
            if (productNmeTv == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.serviceAddressTv;
            TextView serviceAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddressTv == null) {
                break missingId;
            }

            id = R.id.serviceNmeTv;
            TextView serviceNmeTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceNmeTv == null) {
                break missingId;
            }

            id = R.id.serviceNumTv;
            TextView serviceNumTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceNumTv == null) {
                break missingId;
            }

            id = R.id.serviceTimeTv;
            TextView serviceTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceTimeTv == null) {
                break missingId;
            }

            id = R.id.serviceTypeTv;
            TextView serviceTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeTv == null) {
                break missingId;
            }

            id = R.id.serviceView;
            // serviceView is the one RecyclerView among the children, and a view of another type
            // with this id fails here with ClassCastException.
            RecyclerView serviceView = ViewBindings.findChildViewById(rootView, id);
            if (serviceView == null) {
                break missingId;
            }

            id = R.id.sumTv;
            TextView sumTv = ViewBindings.findChildViewById(rootView, id);
            if (sumTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The id resource is title_bar while the field is titleBar, so renaming either side
            // means updating this lookup.
            TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all fifteen children are found, so a root that is not a
            // LinearLayout still fails, with ClassCastException.
            return new ClientMealInfoBinding((LinearLayout) rootView, mealSaveBtn, orderOnNumberTv,
                    orderOnTimeTv, payTv, productNmeTv, remarkTv, serviceAddressTv, serviceNmeTv,
                    serviceNumTv, serviceTimeTv, serviceTypeTv, serviceView, sumTv, timeTv,
                    titleBar);
        }
        // Only the first failing lookup is reported. For example, if mealSaveBtn and titleBar are
        // both absent, the message names mealSaveBtn, because its break skips the other fourteen
        // lookups. getResourceName gives the package:type/entry name for the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
