/*
 * Binds the client_item_pc layout, whose root is itself a CustomRoundAngleImageView, so getRoot()
 * and urlIv return the same object. The inflate overloads end in bind, and bind does no child
 * lookup, only a null check and a cast.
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

public final class ClientItemPcBinding implements ViewBinding {
    @NonNull
    private final CustomRoundAngleImageView rootView;

    @NonNull
    public final CustomRoundAngleImageView urlIv;

    private ClientItemPcBinding(@NonNull CustomRoundAngleImageView rootView,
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
    public static ClientItemPcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientItemPcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.client_item_pc, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientItemPcBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // urlIv is the root view itself, not a child, and the cast throws ClassCastException for
        // any other view type.
        CustomRoundAngleImageView urlIv = (CustomRoundAngleImageView) rootView;

        return new ClientItemPcBinding((CustomRoundAngleImageView) rootView, urlIv);
    }
}
