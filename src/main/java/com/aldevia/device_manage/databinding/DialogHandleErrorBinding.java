/*
 * Declares the typed view holder for the dialog_handle_error layout: eleven final view fields and
 * static factories, with no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_handle_error. The
 * library returns the concrete subclass, whose constructor fills the fields with views already
 * found in the inflated tree.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

public abstract class DialogHandleErrorBinding extends ViewDataBinding {
    public final ConstraintLayout clRemark;
    public final ConstraintLayout clTitle;
    public final EditText etRemark;
    public final ImageView ivAdd;
    public final LinearLayout llImage;
    public final RecyclerView rvErrorReason;
    public final TextView tvBack;
    public final TextView tvNextStep;
    public final TextView tvRemarkCount;
    public final TextView tvRemarkTitle;
    public final TextView tvTitle;

    /**
     * Each view is stored as given, so callers reach it through the field without searching the
     * tree. _localFieldCount is the number of observed objects the subclass tracks.
     */
    protected DialogHandleErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clRemark,
                                       ConstraintLayout clTitle,
                                       EditText etRemark,
                                       ImageView ivAdd,
                                       LinearLayout llImage,
                                       RecyclerView rvErrorReason,
                                       TextView tvBack,
                                       TextView tvNextStep,
                                       TextView tvRemarkCount,
                                       TextView tvRemarkTitle,
                                       TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRemark = clRemark;
        this.clTitle = clTitle;
        this.etRemark = etRemark;
        this.ivAdd = ivAdd;
        this.llImage = llImage;
        this.rvErrorReason = rvErrorReason;
        this.tvBack = tvBack;
        this.tvNextStep = tvNextStep;
        this.tvRemarkCount = tvRemarkCount;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates detached from any parent with the default component, so the root has no parent
     * layout params until it is added somewhere.
     */
    public static DialogHandleErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object argument is passed on as the binding component. The cast holds because the
     * library builds the class mapped to this layout.
     */
    @Deprecated
    public static DialogHandleErrorBinding inflate(LayoutInflater inflater, Object root) {
        return (DialogHandleErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_handle_error, null, false, root);
    }

    /**
     * Wraps a tree already inflated from this layout rather than inflating again.
     */
    public static DialogHandleErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the dialog layout is added to root; otherwise root only supplies
     * layout params.
     */
    public static DialogHandleErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHandleErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogHandleErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_handle_error, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogHandleErrorBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to create for this view.
        return (DialogHandleErrorBinding) ViewDataBinding.bind(component, view, R.layout.dialog_handle_error);
    }
}
