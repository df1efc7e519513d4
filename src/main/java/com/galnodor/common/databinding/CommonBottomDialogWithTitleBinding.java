/*
 * Wraps common_bottom_dialog_with_title: a LinearLayout root with a title, a close control, a
 * right-hand image and text, a confirm button and a FrameLayout content area. bind resolves six
 * children in a fixed order and throws a NullPointerException that names the first one absent.
 * Once built, every field is non-null and refers to a view under the root.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class CommonBottomDialogWithTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as a FrameLayout, so the contentView element must be a FrameLayout or a subclass
     * of it.
     */
    @NonNull
    public final FrameLayout contentView;

    /**
     * Typed RelativeLayout here, while AlertPopwindowsBinding types iv_close as ImageView; the
     * declared type must match each layout's own XML, or the lookup throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout ivClose;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final TextView sureBtn;

    @NonNull
    public final TextView tvTitle;

    private CommonBottomDialogWithTitleBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentView, @NonNull RelativeLayout ivClose,
            @NonNull ImageView rightIv, @NonNull TextView rightTv, @NonNull TextView sureBtn,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.ivClose = ivClose;
        this.rightIv = rightIv;
        this.rightTv = rightTv;
        this.sureBtn = sureBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBottomDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBottomDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.common_bottom_dialog_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBottomDialogWithTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Trace for a missing right_tv: contentView, iv_close and right_iv are found, then id
        // becomes R.id.right_tv and the break skips sure_btn and tv_title.
        missingId: {
            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            RelativeLayout ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once all six lookups have passed.
            return new CommonBottomDialogWithTitleBinding((LinearLayout) rootView, contentView,
                    ivClose, rightIv, rightTv, sureBtn, tvTitle);
        }
        // Turns the failed ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
