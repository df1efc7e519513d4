/*
 * Wraps common_activity_with_header: a LinearLayout root with a nested toolbar include, a
 * FrameLayout for content and two title bar widgets. bind needs all four children. It turns the
 * basic_toolbar child into a CommonToolbarBinding before the others are checked, so any exception
 * from CommonToolbarBinding.bind escapes before content_layout is searched. Once built, every
 * field refers to a view in the tree under the root.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.CustomTitleBar;
import com.galnodor.common.widget.TitleBar;

public final class CommonActivityWithHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the basic_toolbar child rather than the raw view.
     */
    @NonNull
    public final CommonToolbarBinding basicToolbar;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Both customToolbar and titleBar must exist in the layout along with basicToolbar; bind
     * rejects a tree that has only some of them.
     */
    @NonNull
    public final CustomTitleBar customToolbar;

    @NonNull
    public final TitleBar titleBar;

    private CommonActivityWithHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding basicToolbar, @NonNull FrameLayout contentLayout,
            @NonNull CustomTitleBar customToolbar, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.basicToolbar = basicToolbar;
        this.contentLayout = contentLayout;
        this.customToolbar = customToolbar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens through addView and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.common_activity_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityWithHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.basic_toolbar;
            // Held as a plain View because only the wrapper binding built from it is kept.
            View basicToolbar = ViewBindings.findChildViewById(rootView, id);
            if (basicToolbar == null) {
                break missingId;
            }
            CommonToolbarBinding binding_basicToolbar = CommonToolbarBinding.bind(basicToolbar);
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.custom_toolbar;
            CustomTitleBar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }
            // ActivityWithTitleBinding uses the same ID, but each lookup searches only under the
            // root it is given, so each binding resolves its own view.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new CommonActivityWithHeaderBinding((LinearLayout) rootView, binding_basicToolbar,
                    contentLayout, customToolbar, titleBar);
        }
        // Reached only by a break, so id names the first required view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
