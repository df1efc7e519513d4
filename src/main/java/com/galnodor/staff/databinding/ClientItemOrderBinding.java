/*
 * Holds typed references to the views of the client_item_order layout: a LinearLayout root and six
 * TextViews. Both inflate overloads end in bind, and a view inflated elsewhere can be passed to
 * bind directly. bind finds each child by id and builds an instance only when every child is
 * present. Otherwise it throws NullPointerException naming the id it failed on. The fields are
 * final, so a binding keeps the same views for its whole life.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ClientItemOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView orderTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView typeTv;

    private ClientItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
            @NonNull LinearLayout llItem, @NonNull TextView orderTv, @NonNull TextView phoneTv,
            @NonNull TextView timeTv, @NonNull TextView tvLabel, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        // llItem is not a separate child, because bind passes the root view itself, so llItem and
        // getRoot() hold the same LinearLayout.
        this.llItem = llItem;
        this.orderTv = orderTv;
        this.phoneTv = phoneTv;
        this.timeTv = timeTv;
        this.tvLabel = tvLabel;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout_width and layout_height attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment, so a non-null parent only supplies layout
        // params and the explicit addView below does the attaching. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.client_item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the error below.
        int id;
        missingId:
        {
            id = R.id.addressTv;
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind throws ClassCastException if
            // rootView is not a LinearLayout, but only after addressTv has been found.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.orderTv;
            TextView orderTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTv == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            return new ClientItemOrderBinding((LinearLayout) rootView, addressTv, llItem, orderTv, phoneTv, timeTv, tvLabel, typeTv);
        }
        // Only the first missing id in lookup order is reported. For example, if orderTv and
        // typeTv are both absent, the message names orderTv, because the break at its check skips
        // every later lookup. getResourceName turns the int id into its readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
