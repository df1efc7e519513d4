/*
 * Gives typed access to the client_item_right layout: a LinearLayout root with a RecyclerView and
 * a TextView. Both inflate overloads delegate to bind, which resolves the recycler_inner and
 * text_title ids into the recyclerInner and textTitle fields. bind returns a binding only when
 * both exist, and otherwise throws NullPointerException naming the first missing id.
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

import com.galnodor.staff.R;

public final class ClientItemRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerInner;

    @NonNull
    public final TextView textTitle;

    private ClientItemRightBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerInner, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.recyclerInner = recyclerInner;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientItemRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. addView does that
        // only when asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.client_item_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemRightBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the error below.
        int id;
        missingId:
        {
            id = R.id.recycler_inner;
            // The id resource is recycler_inner while the field is recyclerInner. A view with this
            // id that is not a RecyclerView throws ClassCastException from the generic lookup.
            RecyclerView recyclerInner = ViewBindings.findChildViewById(rootView, id);
            if (recyclerInner == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with ClassCastException, after
            // both children have been found.
            return new ClientItemRightBinding((LinearLayout) rootView, recyclerInner, textTitle);
        }
        // recycler_inner is checked first, so it is the one reported when both children are
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
