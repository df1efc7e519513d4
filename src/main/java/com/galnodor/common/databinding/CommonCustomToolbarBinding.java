/*
 * Wraps common_custom_toolbar, a ConstraintLayout root holding a back image, a title text and a
 * menu area made of a FrameLayout, an image and a text. The root is exposed both as rootView and
 * as customToolbarLayout, so bind takes it by cast. bind then looks up the five other children by
 * ID and throws a NullPointerException naming the first one missing.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * viewBinding
 */
public final class CommonCustomToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by cast because findChildViewById does not match the root
     * view itself.
     */
    @NonNull
    public final ConstraintLayout customToolbarLayout;

    @NonNull
    public final FrameLayout flBarMenu;

    @NonNull
    public final ImageView ivBarBack;

    @NonNull
    public final ImageView ivBarMenu;

    @NonNull
    public final TextView tvBarMenu;

    @NonNull
    public final TextView tvBarTitle;

    private CommonCustomToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout customToolbarLayout, @NonNull FrameLayout flBarMenu,
            @NonNull ImageView ivBarBack, @NonNull ImageView ivBarMenu,
            @NonNull TextView tvBarMenu, @NonNull TextView tvBarTitle) {
        this.rootView = rootView;
        this.customToolbarLayout = customToolbarLayout;
        this.flBarMenu = flBarMenu;
        this.ivBarBack = ivBarBack;
        this.ivBarMenu = ivBarMenu;
        this.tvBarMenu = tvBarMenu;
        this.tvBarTitle = tvBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is a separate addView call, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.common_custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonCustomToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Runs before any ID is assigned; a root of another type throws ClassCastException
            // here, never the missing-ID exception.
            ConstraintLayout customToolbarLayout = (ConstraintLayout) rootView;

            // Lookups run in alphabetical ID order, so when several menu or title views are
            // missing, fl_bar_menu is reported first.
            id = R.id.fl_bar_menu;
            FrameLayout flBarMenu = ViewBindings.findChildViewById(rootView, id);
            if (flBarMenu == null) {
                break missingId;
            }

            id = R.id.iv_bar_back;
            ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBarBack == null) {
                break missingId;
            }

            id = R.id.iv_bar_menu;
            ImageView ivBarMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivBarMenu == null) {
                break missingId;
            }

            id = R.id.tv_bar_menu;
            TextView tvBarMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvBarMenu == null) {
                break missingId;
            }

            id = R.id.tv_bar_title;
            TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBarTitle == null) {
                break missingId;
            }

            // Both root arguments receive the same cast view, which keeps customToolbarLayout and
            // getRoot() identical.
            return new CommonCustomToolbarBinding((ConstraintLayout) rootView, customToolbarLayout,
                    flBarMenu, ivBarBack, ivBarMenu, tvBarMenu, tvBarTitle);
        }
        // Only a break reaches this point, so id holds one of the five looked-up IDs and never an
        // unset value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
