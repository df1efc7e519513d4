/*
 * Gives typed access to the client_item_pw layout: a LinearLayout root holding a TextView nmeIv
 * and a CustomRoundAngleImageView urlIv. The inflate overloads inflate unattached, optionally add
 * the view to a parent, then call bind. bind requires both children and throws
 * NullPointerException with the resource name of the first one it cannot find.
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
import com.galnodor.staff.client.widget.CustomRoundAngleImageView;

public final class ClientItemPwBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nmeIv;

    @NonNull
    public final CustomRoundAngleImageView urlIv;

    private ClientItemPwBinding(@NonNull LinearLayout rootView, @NonNull TextView nmeIv,
            @NonNull CustomRoundAngleImageView urlIv) {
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
    public static ClientItemPwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemPwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false gives the root correct layout params from that parent
        // without attaching it, and a requested attachment then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.client_item_pw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemPwBinding bind(@NonNull View rootView) {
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
            // findChildViewById is generic, so a urlIv that is a plain ImageView or another type
            // throws ClassCastException here instead of the missing-id error.
            CustomRoundAngleImageView urlIv = ViewBindings.findChildViewById(rootView, id);
            if (urlIv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other type throws ClassCastException at
            // this cast after both children are found.
            return new ClientItemPwBinding((LinearLayout) rootView, nmeIv, urlIv);
        }
        // When both children are absent, only nmeIv, the first checked, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
