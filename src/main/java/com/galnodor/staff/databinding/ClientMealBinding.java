/*
 * Gives typed access to the client_meal layout: a LinearLayout root holding a RecyclerView
 * mealView and a TitleBarDj titleBar. inflate creates the view tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up the two children by id and throws
 * NullPointerException with the first missing id's resource name if either is absent.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public final class ClientMealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mealView;

    @NonNull
    public final TitleBarDj titleBar;

    private ClientMealBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mealView,
            @NonNull TitleBarDj titleBar) {
        this.rootView = rootView;
        this.mealView = mealView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientMealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it, and a requested attachment
        // goes through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.client_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientMealBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the error below.
        int id;
        missingId:
        {
            id = R.id.mealView;
            RecyclerView mealView = ViewBindings.findChildViewById(rootView, id);
            if (mealView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The field is titleBar but the id is title_bar. A view under that id that is not a
            // TitleBarDj throws ClassCastException from the generic lookup.
            TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and another type throws ClassCastException here
            // after both lookups succeed.
            return new ClientMealBinding((LinearLayout) rootView, mealView, titleBar);
        }
        // mealView is looked up first, so it is the id named when both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
