/*
 * Binds the notify_nopermission layout, exposing a text, an open button, an ImageView, and the
 * RelativeLayout root under two names. bind checks the three children one by one with nested
 * if/else branches rather than a labelled block, and throws a NullPointerException naming the
 * first absent id. The root is cast to RelativeLayout and stored both as rootView and as
 * networkerrorRlRoot, so those two fields always refer to the same view. Both inflate overloads
 * end in bind.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class NotifyNopermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView applNotifyTv;
    /**
     * Same object as rootView; bind never looks it up by id.
     */
    @NonNull
    public final RelativeLayout networkerrorRlRoot;
    @NonNull
    public final Button notifyBtOpen;
    @NonNull
    public final ImageView notifyTvX;

    private NotifyNopermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView applNotifyTv, @NonNull RelativeLayout networkerrorRlRoot, @NonNull Button notifyBtOpen, @NonNull ImageView notifyTvX) {
        this.rootView = rootView;
        this.applNotifyTv = applNotifyTv;
        this.networkerrorRlRoot = networkerrorRlRoot;
        this.notifyBtOpen = notifyBtOpen;
        this.notifyTvX = notifyTvX;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyNopermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // The explicit ViewGroup cast on null selects the three-argument overload. With
        // attachToParent false, the parent is never touched.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static NotifyNopermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout parameters. The returned view is the inflated root,
        // which bind uses.
        View root = inflater.inflate(R.layout.notify_nopermission, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static NotifyNopermissionBinding bind(@NonNull View rootView) {
        // First of three lookups. A missing appl_notify_tv throws before the root is even cast.
        int id = R.id.appl_notify_tv;
        TextView applNotifyTv = ViewBindings.findChildViewById(rootView, id);
        if (applNotifyTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast comes after the first lookup, so a root that is not a RelativeLayout but
            // does contain the text fails here with ClassCastException.
            RelativeLayout rl_root = (RelativeLayout)rootView;
            id = R.id.notify_bt_open;
            Button notifyBtOpen = ViewBindings.findChildViewById(rootView, id);
            if (notifyBtOpen == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = R.id.notify_tv_x;
                ImageView notifyTvX = ViewBindings.findChildViewById(rootView, id);
                if (notifyTvX == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    // rl_root fills both the root slot and the networkerrorRlRoot slot.
                    return new NotifyNopermissionBinding(rl_root, applNotifyTv, rl_root, notifyBtOpen, notifyTvX);
                }
            }
        }
    }
}
