/*
 * Gives typed access to the client_item_pf layout: a LinearLayout root holding a TextView named
 * nmeIv and an ImageView named urlIv. Both inflate overloads delegate to bind. bind finds the two
 * children by id and builds the binding only if both exist, and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ClientItemPfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nmeIv;

    @NonNull
    public final ImageView urlIv;

    private ClientItemPfBinding(@NonNull LinearLayout rootView, @NonNull TextView nmeIv,
            @NonNull ImageView urlIv) {
        this.rootView = rootView;
        this.nmeIv = nmeIv;
        this.urlIv = urlIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientItemPfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemPfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from the parent's layout
        // params without attaching it. Attaching is left to addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.client_item_pf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemPfBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the error below.
        int id;
        missingId:
        {
            id = R.id.nmeIv;
            TextView nmeIv = ViewBindings.findChildViewById(rootView, id);
            if (nmeIv == null) {
                break missingId;
            }

            id = R.id.urlIv;
            // findChildViewById is generic, so a view with this id that is not an ImageView throws
            // ClassCastException here instead of the missing-id error.
            ImageView urlIv = ViewBindings.findChildViewById(rootView, id);
            if (urlIv == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout still fails, with ClassCastException.
            return new ClientItemPfBinding((LinearLayout) rootView, nmeIv, urlIv);
        }
        // If nmeIv is absent, urlIv is never looked up and the message names nmeIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
