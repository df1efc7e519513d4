/*
 * Binds the layout_custom_progress_dialog_view resource, whose root must be a CardView, to a
 * holder exposing its loading_tips TextView and progressBar ProgressBar. Inflation goes through
 * bind, which checks the children in order and fails on the first one absent.
 */
package com.galnodor.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.base.architecture.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView loadingTips;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
                                                  @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.loadingTips = loadingTips;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true, so a
        // null parent works only with false.
        View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so if loading_tips is found but progressBar is
            // not, the error names progressBar, while a layout lacking both reports loading_tips
            // only.
            id = R.id.loading_tips;
            TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
                    progressBar);
        }
        // The message carries the full resource name from getResourceName rather than the raw int
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
