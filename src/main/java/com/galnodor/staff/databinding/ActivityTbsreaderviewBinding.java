/*
 * Builds a typed holder for the activity_tbsreaderview layout: a ScrollView root with an ImageView
 * and a LinearLayout below it. inflate creates the tree and calls bind. bind fetches the two
 * children by id and builds the holder only when both exist.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ActivityTbsreaderviewBinding implements a_2 {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView tbsreaderviewImv;

    @NonNull
    public final LinearLayout tbsreaderviewLin;

    private ActivityTbsreaderviewBinding(@NonNull ScrollView scrollView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout) {
        this.rootView = scrollView;
        this.tbsreaderviewImv = imageView;
        this.tbsreaderviewLin = linearLayout;
    }

    @NonNull
    public static ActivityTbsreaderviewBinding bind(@NonNull View view) {
        // The id is set before each lookup, so if tbsreaderview_lin is missing, id holds
        // R.id.tbsreaderview_lin when control reaches the throw.
        int id = R.id.tbsreaderview_imv;
        ImageView imageView = (ImageView) b_2.a(view, id);
        if (imageView != null) {
            id = R.id.tbsreaderview_lin;
            LinearLayout linearLayout = (LinearLayout) b_2.a(view, id);
            if (linearLayout != null) {
                // The root is cast unchecked, so the layout must be rooted at a ScrollView.
                return new ActivityTbsreaderviewBinding((ScrollView) view, imageView, linearLayout);
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityTbsreaderviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTbsreaderviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives parent-based layout params without
        // adding the view, so inflate returns the ScrollView itself.
        View inflate = layoutInflater.inflate(R.layout.activity_tbsreaderview, viewGroup, false);
        // A true attachToParent with a null viewGroup would fail on the addView call.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
