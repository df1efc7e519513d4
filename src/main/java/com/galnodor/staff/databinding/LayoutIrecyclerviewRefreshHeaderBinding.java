/*
 * Wraps the layout_irecyclerview_refresh_header layout, whose root is itself a
 * ClassicRefreshHeaderView, and binds no child views, so the binding only exposes that root. Both
 * inflate overloads funnel into bind, which just checks for null and casts the root.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;

public final class LayoutIrecyclerviewRefreshHeaderBinding implements ViewBinding {

    @NonNull
    private final ClassicRefreshHeaderView rootView;

    private LayoutIrecyclerviewRefreshHeaderBinding(@NonNull ClassicRefreshHeaderView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ClassicRefreshHeaderView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters and the view is not attached, so the
        // returned view is the header root rather than parent.
        View root = inflater.inflate(R.layout.layout_irecyclerview_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIrecyclerviewRefreshHeaderBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView. A non-null view of
        // another type fails the cast with ClassCastException.
        if (rootView != null) {
            return new LayoutIrecyclerviewRefreshHeaderBinding((ClassicRefreshHeaderView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
