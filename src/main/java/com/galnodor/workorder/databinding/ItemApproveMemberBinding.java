/*
 * Binds the item_approve_member layout: a LinearLayout root with an ImageView, imgDial, and a
 * TextView, txtContent. The root is exposed twice, through getRoot and as layoutWorkOrderDetail.
 * Both inflate overloads end in bind. bind checks imgDial, casts the root, then checks txtContent,
 * throwing a NullPointerException that names the first missing id.
 */
package com.galnodor.workorder.databinding;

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

import com.galnodor.workorder.R;

public final class ItemApproveMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDial;

    /**
     * Holds the root itself, not a child; bind casts rootView into this field.
     */
    @NonNull
    public final LinearLayout layoutWorkOrderDetail;

    @NonNull
    public final TextView txtContent;

    private ItemApproveMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDial,
                                     @NonNull LinearLayout layoutWorkOrderDetail,
                                     @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.imgDial = imgDial;
        this.layoutWorkOrderDetail = layoutWorkOrderDetail;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApproveMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApproveMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout's LinearLayout root rather than
        // parent.
        View root = inflater.inflate(R.layout.item_approve_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApproveMemberBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        missingId: {
            // imgDial is checked first, so if both children are missing, the message names
            // imgDial.
            id = R.id.imgDial;
            ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
            if (imgDial == null) {
                break missingId;
            }

            // Placed between the two lookups. A missing imgDial is reported before the root's
            // class is checked, while a root that is not a LinearLayout throws ClassCastException
            // before txtContent is searched. id keeps imgDial's value here, because nothing is
            // looked up.
            LinearLayout layoutWorkOrderDetail = (LinearLayout) rootView;

            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as layoutWorkOrderDetail, so both
            // fields refer to the same view.
            return new ItemApproveMemberBinding((LinearLayout) rootView, imgDial,
                    layoutWorkOrderDetail, txtContent);
        }
        // id holds the value set just before the failed lookup, either imgDial's id or
        // txtContent's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
