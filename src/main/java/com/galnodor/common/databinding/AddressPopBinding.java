/*
 * Wraps the address_pop layout, whose root LinearLayout is also exposed as llDelete, so binding
 * needs no child lookups and fails only on a null root or one that is not a LinearLayout.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.common.R;

/**
 * 地址pop ViewBinding
 */
public final class AddressPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDelete;

    private AddressPopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDelete) {
        this.rootView = rootView;
        this.llDelete = llDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.address_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressPopBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException before the casts below; a root that is not a
        // LinearLayout then throws ClassCastException at the first cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llDelete = (LinearLayout) rootView;

        return new AddressPopBinding((LinearLayout) rootView, llDelete);
    }
}
