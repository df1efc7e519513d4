/*
 * Declares typed handles for the activity_task_classify layout: 21 view references, one nested
 * title-bar binding, and one bindable observable, isManager. The subclass passes the views through
 * the protected constructor and implements setIsManager; the base class only stores and returns
 * mIsManager. The static inflate and bind overloads resolve a missing component to
 * DataBindingUtil's default. They then call inflateInternal or bind with this layout's id, so
 * every path yields the same binding type for the same layout.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityTaskClassifyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clScreen;

    @NonNull
    public final ImageView classificationImgAll;

    @NonNull
    public final ImageView classificationImgProfession;

    @NonNull
    public final ImageView classificationImgProject;

    @NonNull
    public final ImageView classificationImgSpace;

    @NonNull
    public final LinearLayout classificationLinAll;

    @NonNull
    public final LinearLayout classificationLinProfession;

    @NonNull
    public final LinearLayout classificationLinProject;

    @NonNull
    public final LinearLayout classificationLinSpace;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final THRefreshLayout taskclassifyRlRefresh;

    @NonNull
    public final RecyclerView taskclassifyRvTask;

    @NonNull
    public final TextView taskclassifyTvUploadTips;

    @NonNull
    public final RelativeLayout taskclassifyTvUploadshow;

    /**
     * A nested binding for the included title bar, so its own views are reached through it rather
     * than as fields here.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final RelativeLayout tvNetworkError;

    @NonNull
    public final TextView tvProjectClassification;

    @NonNull
    public final TextView tvTaskAll;

    @NonNull
    public final TextView tvTaskProfession;

    @NonNull
    public final TextView tvTaskSpace;

    @Bindable
    protected ObservableBoolean mIsManager;

    /**
     * Parameters are matched by position, and many share a type (ImageView, LinearLayout,
     * TextView). Swapping two of them still compiles but binds the wrong view to a field, so the
     * subclass call must follow this exact order.
     */
    protected ActivityTaskClassifyBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, ConstraintLayout clScreen,
                                          ImageView classificationImgAll, ImageView classificationImgProfession,
                                          ImageView classificationImgProject, ImageView classificationImgSpace,
                                          LinearLayout classificationLinAll, LinearLayout classificationLinProfession,
                                          LinearLayout classificationLinProject, LinearLayout classificationLinSpace,
                                          ImageView ivMore, ImageView ivScan, CommonEmptyView layoutEmptyView,
                                          THRefreshLayout taskclassifyRlRefresh, RecyclerView taskclassifyRvTask,
                                          TextView taskclassifyTvUploadTips, RelativeLayout taskclassifyTvUploadshow,
                                          LayoutTitleBarBinding titleBar, RelativeLayout tvNetworkError,
                                          TextView tvProjectClassification, TextView tvTaskAll,
                                          TextView tvTaskProfession, TextView tvTaskSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clScreen = clScreen;
        this.classificationImgAll = classificationImgAll;
        this.classificationImgProfession = classificationImgProfession;
        this.classificationImgProject = classificationImgProject;
        this.classificationImgSpace = classificationImgSpace;
        this.classificationLinAll = classificationLinAll;
        this.classificationLinProfession = classificationLinProfession;
        this.classificationLinProject = classificationLinProject;
        this.classificationLinSpace = classificationLinSpace;
        this.ivMore = ivMore;
        this.ivScan = ivScan;
        this.layoutEmptyView = layoutEmptyView;
        this.taskclassifyRlRefresh = taskclassifyRlRefresh;
        this.taskclassifyRvTask = taskclassifyRvTask;
        this.taskclassifyTvUploadTips = taskclassifyTvUploadTips;
        this.taskclassifyTvUploadshow = taskclassifyTvUploadshow;
        this.titleBar = titleBar;
        this.tvNetworkError = tvNetworkError;
        this.tvProjectClassification = tvProjectClassification;
        this.tvTaskAll = tvTaskAll;
        this.tvTaskProfession = tvTaskProfession;
        this.tvTaskSpace = tvTaskSpace;
    }

    /**
     * The subclass decides how the observable is registered and which views react to it.
     */
    public abstract void setIsManager(@Nullable ObservableBoolean isManager);

    @Nullable
    public ObservableBoolean getIsManager() {
        return mIsManager;
    }

    /**
     * Delegates to the deprecated overload with the default component.
     */
    public static ActivityTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding whose type matches it.
        return ViewDataBinding.<ActivityTaskClassifyBinding>inflateInternal(inflater, R.layout.activity_task_classify, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root is not attached and gets no parent
        // layout params.
        return ViewDataBinding.<ActivityTaskClassifyBinding>inflateInternal(inflater, R.layout.activity_task_classify, null, false, component);
    }

    public static ActivityTaskClassifyBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from activity_task_classify.
        return (ActivityTaskClassifyBinding)bind(component, view, R.layout.activity_task_classify);
    }
}
