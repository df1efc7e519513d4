/*
 * Wraps base_dialog_layout, a dialog whose root LinearLayout holds a title and title icon,
 * scrollable content, a custom content area, a two-button row and a single button. bind resolves
 * nine children in a fixed order, stops at the first absent ID and reports it by resource name.
 * Because all nine are required, a layout variant that leaves out any of them, such as single_btn,
 * cannot be bound by this class.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.MaxHeightScrollView;

/**
 * Every view is held in a final field that the private constructor sets once, so an instance
 * always points at the same views; binding a fresh inflation means calling bind again for a new
 * instance.
 */
public final class BaseDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout customLayout;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    /**
     * A widget from the common widget package; the lookup is typed as MaxHeightScrollView, so the
     * scroll_layout element must be that class or a subclass.
     */
    @NonNull
    public final MaxHeightScrollView scrollLayout;

    @NonNull
    public final TextView singleBtn;

    @NonNull
    public final ImageView titleIcon;

    /**
     * Looked up last; if only this view is missing, all eight earlier lookups succeed before the
     * exception names two_btn_layout.
     */
    @NonNull
    public final LinearLayout twoBtnLayout;

    private BaseDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout customLayout, @NonNull TextView dialogContent,
            @NonNull TextView dialogTitle, @NonNull TextView negativeButton,
            @NonNull TextView positiveButton, @NonNull MaxHeightScrollView scrollLayout,
            @NonNull TextView singleBtn, @NonNull ImageView titleIcon,
            @NonNull LinearLayout twoBtnLayout) {
        this.rootView = rootView;
        this.customLayout = customLayout;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.scrollLayout = scrollLayout;
        this.singleBtn = singleBtn;
        this.titleIcon = titleIcon;
        this.twoBtnLayout = twoBtnLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; the view joins it solely through the addView
        // below.
        View root = inflater.inflate(R.layout.base_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in alphabetical order of the ID names, which decides which ID is reported
        // when several are missing; e.g., with dialog_title and single_btn both absent, the
        // message names dialog_title.
        missingId: {
            id = R.id.custom_layout;
            RelativeLayout customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.negative_button;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            MaxHeightScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.single_btn;
            TextView singleBtn = ViewBindings.findChildViewById(rootView, id);
            if (singleBtn == null) {
                break missingId;
            }

            id = R.id.title_icon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.two_btn_layout;
            LinearLayout twoBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (twoBtnLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed, so a root of
            // the wrong type throws ClassCastException, not the missing-ID error.
            return new BaseDialogLayoutBinding((LinearLayout) rootView, customLayout, dialogContent,
                    dialogTitle, negativeButton, positiveButton, scrollLayout, singleBtn, titleIcon,
                    twoBtnLayout);
        }
        // id still holds the last ID searched, which on this path is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
