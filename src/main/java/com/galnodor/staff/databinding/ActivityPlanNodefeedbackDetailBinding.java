/*
 * Builds a typed holder for the activity_plan_nodefeedback_detail layout, whose root is a
 * RelativeLayout holding six buttons, three LinearLayout sections and two RecyclerView lists.
 * inflate creates the tree and calls bind. bind resolves the eleven children in a fixed order
 * through ViewBindings.findChildViewById and passes them to the private constructor only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. Callers wire
 * click handlers and adapters through the public fields and attach getRoot.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlanNodefeedbackDetailBinding implements ViewBinding {

    @NonNull
    public final Button btArgee;

    @NonNull
    public final Button btBack;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btRefuse;

    @NonNull
    public final Button btSave;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llJbxx;

    @NonNull
    public final LinearLayout llMain;

    /**
     * The RelativeLayout root, returned by getRoot; it is the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvCgwj;

    @NonNull
    public final RecyclerView rvFkjl;

    /**
     * Six Button arguments and three LinearLayout arguments share types, so the argument order
     * alone decides which field gets which view; it must match bind exactly, or for example btSave
     * and btSubmit would be swapped without any error.
     */
    private ActivityPlanNodefeedbackDetailBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4, @NonNull Button button5, @NonNull Button button6, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = relativeLayout;
        this.btArgee = button;
        this.btBack = button2;
        this.btCancel = button3;
        this.btRefuse = button4;
        this.btSave = button5;
        this.btSubmit = button6;
        this.llBottom = linearLayout;
        this.llJbxx = linearLayout2;
        this.llMain = linearLayout3;
        this.rvCgwj = recyclerView;
        this.rvFkjl = recyclerView2;
    }

    @NonNull
    public static ActivityPlanNodefeedbackDetailBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so at the throw it names the first view not found.
        // For example, if bt_argee through ll_bottom are found but ll_jbxx is not, the message
        // names ll_jbxx, and later lookups are never attempted.
        int id = R.id.bt_argee;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.bt_back;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.bt_cancel;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.bt_refuse;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        id = R.id.bt_save;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button5 != null) {
                            id = R.id.bt_submit;
                            Button button6 = (Button) ViewBindings.findChildViewById(view, id);
                            if (button6 != null) {
                                id = R.id.ll_bottom;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.ll_jbxx;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.ll_main;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.rv_cgwj;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.rv_fkjl;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerView2 != null) {
                                                    // The root is cast unchecked to RelativeLayout; a
                                                    // different top element causes ClassCastException
                                                    // here.
                                                    return new ActivityPlanNodefeedbackDetailBinding((RelativeLayout) view, button, button2, button3, button4, button5, button6, linearLayout, linearLayout2, linearLayout3, recyclerView, recyclerView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, with id still set to that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPlanNodefeedbackDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPlanNodefeedbackDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; the parent, if any,
        // still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_plan_nodefeedback_detail, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed as RelativeLayout so callers can use it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
