/*
 * Binds the item_add_image_view layout: a RelativeLayout root holding an AddImageItemView under id
 * iv and an ImageView under iv_del. Both inflate overloads end in bind. bind looks up the two
 * children in that order and throws a NullPointerException naming the first one absent; otherwise
 * it builds the binding with the root stored twice, as the root and as itemaddimvRvRoot.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.addImage.AddImageItemView;

public final class ItemAddImageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind stores the root view itself here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout itemaddimvRvRoot;

    @NonNull
    public final AddImageItemView iv;

    @NonNull
    public final ImageView ivDel;

    private ItemAddImageViewBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout itemaddimvRvRoot,
                                    @NonNull AddImageItemView iv, @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.itemaddimvRvRoot = itemaddimvRvRoot;
        this.iv = iv;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddImageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout's own RelativeLayout root, not parent, reaches
        // bind.
        View root = inflater.inflate(R.layout.item_add_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddImageViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when both children exist. No id is recorded for it, because
            // nothing is searched.
            RelativeLayout itemaddimvRvRoot = (RelativeLayout) rootView;

            id = R.id.iv;
            // Assigning the generic result to AddImageItemView casts it, so a view of another
            // class under this id throws ClassCastException instead of taking the break.
            AddImageItemView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // rootView and itemaddimvRvRoot are the same object, passed once for each field.
            return new ItemAddImageViewBinding((RelativeLayout) rootView, itemaddimvRvRoot, iv, ivDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
