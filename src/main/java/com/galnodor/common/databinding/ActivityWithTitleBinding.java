/*
 * Wraps the activity_with_title layout so callers reach its views through typed fields. Callers
 * either inflate the layout here or pass an already inflated root to bind. bind finds the
 * network-error include, the container LinearLayout and the TitleBar by ID, and throws if any of
 * them is absent. The network-error child is wrapped in turn by AppLayoutNetworkErrorBinding.bind,
 * so its inner views must also exist for this binding to succeed.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.TitleBar;

/**
 * 带头部基类ViewBinding
 */
public final class ActivityWithTitleBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so a root of any other type throws
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding built from the child found under baseac_network_error, not the raw view, so
     * callers reach that layout's own fields through it.
     */
    @NonNull
    public final AppLayoutNetworkErrorBinding baseacNetworkError;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TitleBar titleBar;

    private ActivityWithTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull AppLayoutNetworkErrorBinding baseacNetworkError,
            @NonNull LinearLayout llContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.baseacNetworkError = baseacNetworkError;
        this.llContainer = llContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards;
        // attachToParent true therefore needs a non-null parent, or parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each ID is stored in id before its lookup, so a break leaves id naming the first view
        // not found; e.g., if ll_container is absent, title_bar is never searched and the
        // exception names ll_container.
        missingId: {
            id = R.id.baseac_network_error;
            View baseacNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (baseacNetworkError == null) {
                break missingId;
            }
            // Runs before ll_container and title_bar are checked, so a view missing inside the
            // error layout makes this nested bind throw first.
            AppLayoutNetworkErrorBinding binding_baseacNetworkError = AppLayoutNetworkErrorBinding.bind(baseacNetworkError);
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityWithTitleBinding((RelativeLayout) rootView, binding_baseacNetworkError,
                    llContainer, titleBar);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
