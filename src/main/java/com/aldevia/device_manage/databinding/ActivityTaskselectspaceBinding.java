/*
 * Declares the typed view holder for the task select-space screen layout: one final field per view
 * with an id, the included title bar's binding, and one observable variable, isSelectedAll.
 * Callers get instances only through the static inflate and bind methods, which all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_taskselectspace.
 * The data binding library then builds the concrete subclass, which fills these fields through the
 * protected constructor. Setting isSelectedAll is left abstract so the subclass can register the
 * observable and schedule a rebind.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityTaskselectspaceBinding extends ViewDataBinding {
    public final ConstraintLayout clNextStep;
    public final HorizontalScrollView clScreen;
    public final LinearLayout classifyLayout;
    public final LinearLayout dateLayout;
    public final CommonEmptyView layoutEmptyView;
    public final RecyclerView rvTaskCheck;
    public final LinearLayout skillLayout;
    public final LinearLayout spaceLayout;
    public final TextView taskDate;
    public final ImageView taskImage;
    public final LinearLayout taskLayout;
    public final Button taskcheckableBtCommit;
    public final Button taskcheckableBtCommitdone;
    public final ImageView taskcheckableImgAll;
    public final ImageView taskcheckableImgClassify;
    public final ImageView taskcheckableImgSkill;
    public final ImageView taskcheckableImgSpace;
    public final THRefreshLayout taskcheckableRlRefresh;
    public final TextView taskcheckableTvAll;
    public final TextView taskcheckableTvClassify;
    /**
     * The one view whose content the subclass writes; its text follows the isSelectedAll value.
     */
    public final TextView taskcheckableTvSelectall;
    public final TextView taskcheckableTvSkill;
    public final TextView taskcheckableTvSpace;
    /**
     * Null until setIsSelectedAll is called, and only the subclass setter assigns it.
     */
    protected ObservableBoolean mIsSelectedAll;
    /**
     * A binding object for the included title bar layout, not a view; the subclass watches it and
     * runs its bindings along with its own.
     */
    public final LayoutTitleBarBinding titleBar;

    /**
     * The subclass passes views it has already located by their index in the layout, so each field
     * refers to a view inside _root. _localFieldCount is how many observed objects the subclass
     * tracks.
     */
    protected ActivityTaskselectspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout clNextStep,
                                             HorizontalScrollView clScreen,
                                             LinearLayout classifyLayout,
                                             LinearLayout dateLayout,
                                             CommonEmptyView layoutEmptyView,
                                             RecyclerView rvTaskCheck,
                                             LinearLayout skillLayout,
                                             LinearLayout spaceLayout,
                                             TextView taskDate,
                                             ImageView taskImage,
                                             LinearLayout taskLayout,
                                             Button taskcheckableBtCommit,
                                             Button taskcheckableBtCommitdone,
                                             ImageView taskcheckableImgAll,
                                             ImageView taskcheckableImgClassify,
                                             ImageView taskcheckableImgSkill,
                                             ImageView taskcheckableImgSpace,
                                             THRefreshLayout taskcheckableRlRefresh,
                                             TextView taskcheckableTvAll,
                                             TextView taskcheckableTvClassify,
                                             TextView taskcheckableTvSelectall,
                                             TextView taskcheckableTvSkill,
                                             TextView taskcheckableTvSpace,
                                             LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNextStep = clNextStep;
        this.clScreen = clScreen;
        this.classifyLayout = classifyLayout;
        this.dateLayout = dateLayout;
        this.layoutEmptyView = layoutEmptyView;
        this.rvTaskCheck = rvTaskCheck;
        this.skillLayout = skillLayout;
        this.spaceLayout = spaceLayout;
        this.taskDate = taskDate;
        this.taskImage = taskImage;
        this.taskLayout = taskLayout;
        this.taskcheckableBtCommit = taskcheckableBtCommit;
        this.taskcheckableBtCommitdone = taskcheckableBtCommitdone;
        this.taskcheckableImgAll = taskcheckableImgAll;
        this.taskcheckableImgClassify = taskcheckableImgClassify;
        this.taskcheckableImgSkill = taskcheckableImgSkill;
        this.taskcheckableImgSpace = taskcheckableImgSpace;
        this.taskcheckableRlRefresh = taskcheckableRlRefresh;
        this.taskcheckableTvAll = taskcheckableTvAll;
        this.taskcheckableTvClassify = taskcheckableTvClassify;
        this.taskcheckableTvSelectall = taskcheckableTvSelectall;
        this.taskcheckableTvSkill = taskcheckableTvSkill;
        this.taskcheckableTvSpace = taskcheckableTvSpace;
        this.titleBar = titleBar;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout params, and
     * uses the process-wide default binding component.
     */
    public static ActivityTaskselectspaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object argument is passed on as the binding component whatever its name. The cast holds
     * because the library returns the binding class mapped to this layout.
     */
    @Deprecated
    public static ActivityTaskselectspaceBinding inflate(LayoutInflater inflater, Object root) {
        return (ActivityTaskselectspaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_taskselectspace, null, false, root);
    }

    /**
     * Binds to a view tree already inflated from this layout instead of inflating a new one.
     */
    public static ActivityTaskselectspaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last observable passed to setIsSelectedAll, or null if none was set.
     */
    public ObservableBoolean getIsSelectedAll() {
        return mIsSelectedAll;
    }

    public abstract void setIsSelectedAll(ObservableBoolean value);

    /**
     * With attachToRoot true the inflated layout is added to root; in either case root supplies
     * the layout params.
     */
    public static ActivityTaskselectspaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskselectspaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTaskselectspaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_taskselectspace, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityTaskselectspaceBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityTaskselectspaceBinding) ViewDataBinding.bind(component, view, R.layout.activity_taskselectspace);
    }
}
