/*
 * Binds the fragment_zhuhu layout: a LinearLayout root holding a Button, addmember, and a
 * RecyclerView, rvDynamic. inflate creates the root without attaching it, adds it to parent when
 * asked, then calls bind. bind finds both children by id and throws a NullPointerException naming
 * the first one that is absent, so a returned binding always has both fields set.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class FragmentZhuhuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addmember;

    @NonNull
    public final RecyclerView rvDynamic;

    /**
     * Private, so instances come only from bind, after both children have been found non-null.
     */
    private FragmentZhuhuBinding(@NonNull LinearLayout rootView, @NonNull Button addmember,
                                 @NonNull RecyclerView rvDynamic) {
        this.rootView = rootView;
        this.addmember = addmember;
        this.rvDynamic = rvDynamic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZhuhuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZhuhuBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching, because inflating with true would return
        // parent and bind would get the wrong root.
        View root = inflater.inflate(R.layout.fragment_zhuhu, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZhuhuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        missingId: {
            // addmember is checked first, so if both children are missing, the message names
            // addmember.
            id = R.id.addmember;
            Button addmember = ViewBindings.findChildViewById(rootView, id);
            if (addmember == null) {
                break missingId;
            }

            id = R.id.rv_dynamic;
            RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
            if (rvDynamic == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed; a root of another
            // class throws ClassCastException here.
            return new FragmentZhuhuBinding((LinearLayout) rootView, addmember, rvDynamic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
