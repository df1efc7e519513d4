/*
 * Wraps the alert_popwindows layout: inflate builds the view tree, and bind looks up five required
 * children by ID and stores them in final fields beside the LinearLayout root. The children are a
 * button, an edit text, a close image, a relative layout and a text view. Lookups run in a fixed
 * order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * alert pop ViewBinding
 */
public final class AlertPopwindowsBinding implements ViewBinding {
    /**
     * Set by casting the bound view in bind; it is never looked up by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final EditText edtOrderNoteText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final TextView tvTradetype;

    private AlertPopwindowsBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
            @NonNull EditText edtOrderNoteText, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rl1, @NonNull TextView tvTradetype) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.edtOrderNoteText = edtOrderNoteText;
        this.ivClose = ivClose;
        this.rl1 = rl1;
        this.tvTradetype = tvTradetype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertPopwindowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertPopwindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only to get its layout params, then attaches the view
        // manually when requested; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.alert_popwindows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertPopwindowsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup, so a break keeps the ID that failed; e.g., a
        // missing iv_close leaves id at R.id.iv_close, and rl_1 and tv_tradetype are never
        // searched.
        missingId: {
            id = R.id.bt_ok;
            // The generic result is cast to the declared local type, so a view under this ID of an
            // unrelated class fails with ClassCastException here rather than the missing-ID
            // message.
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }
            id = R.id.edt_order_note_text;
            EditText edtOrderNoteText = ViewBindings.findChildViewById(rootView, id);
            if (edtOrderNoteText == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.rl_1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }
            id = R.id.tv_tradetype;
            TextView tvTradetype = ViewBindings.findChildViewById(rootView, id);
            if (tvTradetype == null) {
                break missingId;
            }

            // Built only after all five lookups succeed, so every public field is non-null for the
            // life of the binding.
            return new AlertPopwindowsBinding((LinearLayout) rootView, btOk, edtOrderNoteText,
                    ivClose, rl1, tvTradetype);
        }
        // The break path only: the numeric ID becomes its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
