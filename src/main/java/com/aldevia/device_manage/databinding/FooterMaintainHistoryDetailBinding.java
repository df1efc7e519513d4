/*
 * Declares the typed view holder for the footer_maintain_history_detail layout: three photo image
 * views, a title text view, and two bindable variables, an image count and a title. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The setters are left abstract for the concrete subclass the library builds,
 * which also fills the view fields.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class FooterMaintainHistoryDetailBinding extends ViewDataBinding {
    public final ImageView ivPhoto1;
    public final ImageView ivPhoto2;
    public final ImageView ivPhoto3;
    public final TextView tvTitle;
    /**
     * Zero until setImageCount is called; the getter returns whatever the setter stored.
     */
    protected int mImageCount;
    /**
     * Null until setTitle is called.
     */
    protected String mTitle;

    /**
     * Stores the located views as given; _localFieldCount is the number of observed objects the
     * subclass tracks.
     */
    protected FooterMaintainHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView ivPhoto1,
                                                 ImageView ivPhoto2,
                                                 ImageView ivPhoto3,
                                                 TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with no parent and the default component, so the root has no parent layout params.
     */
    public static FooterMaintainHistoryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterMaintainHistoryDetailBinding inflate(LayoutInflater inflater, Object root) {
        // The Object argument is used as the binding component.
        return (FooterMaintainHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_maintain_history_detail, null, false, root);
    }

    /**
     * Wraps a tree already inflated from this layout.
     */
    public static FooterMaintainHistoryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public int getImageCount() {
        return mImageCount;
    }

    /**
     * Implemented by the subclass, which stores the value and schedules a rebind.
     */
    public abstract void setImageCount(int value);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String value);

    public static FooterMaintainHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterMaintainHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FooterMaintainHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_maintain_history_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static FooterMaintainHistoryDetailBinding bind(View view, Object component) {
        return (FooterMaintainHistoryDetailBinding) ViewDataBinding.bind(component, view, R.layout.footer_maintain_history_detail);
    }
}
