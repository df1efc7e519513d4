/*
 * Gives typed access to a layout whose LinearLayout root holds a CheckBox, built either by
 * inflating the layout or by binding an existing tree. inflate defers to bind, which finds the
 * CheckBox by id and throws NullPointerException naming the missing resource when it is absent.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.firecontrol.R;

public final class FirecontrolLayoutDropdownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbDropdown;

    @NonNull
    public final LinearLayout llOuter;

    private FirecontrolLayoutDropdownBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbDropdown, @NonNull LinearLayout llOuter) {
        this.rootView = rootView;
        this.cbDropdown = cbDropdown;
        this.llOuter = llOuter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirecontrolLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirecontrolLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the returned view is the layout root rather
        // than parent. It is then added to parent by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.firecontrol_layout_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirecontrolLayoutDropdownBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and reaches the throw, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.cb_dropdown;
            CheckBox cbDropdown = ViewBindings.findChildViewById(rootView, id);
            if (cbDropdown == null) {
                break missingId;
            }

            // llOuter is the root itself, so llOuter and getRoot() refer to the same object.
            LinearLayout llOuter = (LinearLayout) rootView;

            return new FirecontrolLayoutDropdownBinding((LinearLayout) rootView, cbDropdown,
                    llOuter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
