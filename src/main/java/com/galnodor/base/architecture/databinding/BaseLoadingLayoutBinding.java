/*
 * Binds the base_loading_layout resource, whose root must be a RelativeLayout, to a holder
 * exposing its animation_view ImageView. Both inflate overloads inflate without attaching, add the
 * root to the parent only when asked, then pass it to bind, which finds the child and builds the
 * holder.
 */
package com.galnodor.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.base.architecture.R;

/**
 * Description: 参数加载动画View
 */
public final class BaseLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView animationView;

    private BaseLoadingLayoutBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root, so bind receives the RelativeLayout
        // itself; adding it by hand afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.base_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoadingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the shared error path with id still
        // naming the missing view.
        missingId: {
            id = R.id.animation_view;
            ImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new BaseLoadingLayoutBinding((RelativeLayout) rootView, animationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
