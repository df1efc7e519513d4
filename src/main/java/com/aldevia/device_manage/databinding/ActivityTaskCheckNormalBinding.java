/*
 * Declares typed handles for the views of the activity_task_check_normal layout, plus static
 * factories that inflate or bind it. Each overload without a component falls through to
 * DataBindingUtil's default component, and then to inflateInternal or bind with this layout's id.
 * The concrete subclass supplies the view references through the protected constructor.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer;

public abstract class ActivityTaskCheckNormalBinding extends ViewDataBinding {

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final FrameLayout refresh;

    @NonNull
    public final RecyclerView rvTaskCheck;

    @NonNull
    public final StickyHeadContainer stickyHeader;

    /**
     * A nested binding for the included title bar, not a plain view.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * implementation passes 1.
     */
    protected ActivityTaskCheckNormalBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, CommonEmptyView layoutEmptyView,
                                             FrameLayout refresh, RecyclerView rvTaskCheck,
                                             StickyHeadContainer stickyHeader, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmptyView = layoutEmptyView;
        this.refresh = refresh;
        this.rvTaskCheck = rvTaskCheck;
        this.stickyHeader = stickyHeader;
        this.titleBar = titleBar;
    }

    /**
     * Uses the default component. When root is non-null and attachToRoot is false, root only
     * supplies layout params.
     */
    public static ActivityTaskCheckNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskCheckNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskCheckNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskCheckNormalBinding>inflateInternal(inflater, R.layout.activity_task_check_normal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTaskCheckNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated root gets no parent layout params.
        return ViewDataBinding.<ActivityTaskCheckNormalBinding>inflateInternal(inflater, R.layout.activity_task_check_normal, null, false, component);
    }

    public static ActivityTaskCheckNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskCheckNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of an activity_task_check_normal hierarchy.
        return (ActivityTaskCheckNormalBinding)bind(component, view, R.layout.activity_task_check_normal);
    }
}
