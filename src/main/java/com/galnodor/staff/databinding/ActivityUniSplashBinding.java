/*
 * Builds a holder for the activity_uni_splash layout, which exposes only its LinearLayout root.
 * The inflate overloads create the tree and call bind, which just null-checks and casts the view.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ActivityUniSplashBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityUniSplashBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ActivityUniSplashBinding bind(@NonNull View view) {
        // The only validation; a null view throws NullPointerException with the message
        // "rootView", since there are no children to look up.
        Objects.requireNonNull(view, "rootView");
        // The unchecked cast requires the layout's top element to be a LinearLayout.
        return new ActivityUniSplashBinding((LinearLayout) view);
    }

    @NonNull
    public static ActivityUniSplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUniSplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching is done below,
        // and needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_uni_splash, viewGroup, false);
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
