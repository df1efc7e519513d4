/*
 * Binds the client_item_pk layout, whose single view is a CustomRoundAngleImageView serving as
 * both the root and urlIv. Each inflate path ends in bind, which checks for null and casts,
 * without looking up any child id.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.staff.R;
import com.galnodor.staff.client.widget.CustomRoundAngleImageView;

public final class ClientItemPkBinding implements ViewBinding {
    @NonNull
    private final CustomRoundAngleImageView rootView;

    @NonNull
    public final CustomRoundAngleImageView urlIv;

    private ClientItemPkBinding(@NonNull CustomRoundAngleImageView rootView,
            @NonNull CustomRoundAngleImageView urlIv) {
        this.rootView = rootView;
        this.urlIv = urlIv;
    }

    @Override
    @NonNull
    public CustomRoundAngleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientItemPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.client_item_pk, parent, false);
        // The layout is inflated unattached and added here only on request, which needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemPkBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // urlIv is the same object as the root, and a rootView that is not a
        // CustomRoundAngleImageView throws ClassCastException at this cast.
        CustomRoundAngleImageView urlIv = (CustomRoundAngleImageView) rootView;

        return new ClientItemPkBinding((CustomRoundAngleImageView) rootView, urlIv);
    }
}
