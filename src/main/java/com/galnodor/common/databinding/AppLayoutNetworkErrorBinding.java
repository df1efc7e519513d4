/*
 * Wraps app_layout_network_error, a RelativeLayout holding a text view and a close image. The root
 * is exposed twice, as rootView and as networkerrorRlRoot, so bind looks up only two children.
 * ActivityWithTitleBinding builds this binding for its baseac_network_error child, so a failure
 * here also fails that outer bind.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 网络错误ViewBinding
 */
public final class AppLayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView applNetworkerrorTv;

    /**
     * Same object as the root, so no lookup is done for it.
     */
    @NonNull
    public final RelativeLayout networkerrorRlRoot;

    @NonNull
    public final ImageView networkerrorTvX;

    private AppLayoutNetworkErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView applNetworkerrorTv, @NonNull RelativeLayout networkerrorRlRoot,
            @NonNull ImageView networkerrorTvX) {
        this.rootView = rootView;
        this.applNetworkerrorTv = applNetworkerrorTv;
        this.networkerrorRlRoot = networkerrorRlRoot;
        this.networkerrorTvX = networkerrorTvX;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate addView call, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.app_layout_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLayoutNetworkErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Checked first, so a layout missing both children reports appl_networkerror_tv.
            id = R.id.appl_networkerror_tv;
            TextView applNetworkerrorTv = ViewBindings.findChildViewById(rootView, id);
            if (applNetworkerrorTv == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById searches the root's descendants, not the
            // root itself; this step leaves id unchanged, so a later failure still names
            // networkerror_tv_x.
            RelativeLayout networkerrorRlRoot = (RelativeLayout) rootView;

            id = R.id.networkerror_tv_x;
            ImageView networkerrorTvX = ViewBindings.findChildViewById(rootView, id);
            if (networkerrorTvX == null) {
                break missingId;
            }

            return new AppLayoutNetworkErrorBinding((RelativeLayout) rootView, applNetworkerrorTv,
                    networkerrorRlRoot, networkerrorTvX);
        }
        // Reached only by a break, with id still holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
