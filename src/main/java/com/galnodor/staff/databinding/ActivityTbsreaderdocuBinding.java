/*
 * Builds a holder for the activity_tbsreaderdocu layout, whose root is a single RelativeLayout.
 * bind performs no child lookups: it rejects a null view, casts it, and stores that same object
 * both as the root and as tbsreaderviewdocuRel.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import java.util.Objects;

import k0.a_2;

public final class ActivityTbsreaderdocuBinding implements a_2 {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes the root view for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout tbsreaderviewdocuRel;

    private ActivityTbsreaderdocuBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.tbsreaderviewdocuRel = relativeLayout2;
    }

    @NonNull
    public static ActivityTbsreaderdocuBinding bind(@NonNull View view) {
        // The only check bind performs; a null view throws NullPointerException with the message
        // "rootView".
        Objects.requireNonNull(view, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // Both fields get the cast root, so a layout whose top element is not a RelativeLayout
        // fails on the cast just above.
        return new ActivityTbsreaderdocuBinding(relativeLayout, relativeLayout);
    }

    @NonNull
    public static ActivityTbsreaderdocuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTbsreaderdocuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value as the root that bind needs; when
        // attachToParent is true, viewGroup must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_tbsreaderdocu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
