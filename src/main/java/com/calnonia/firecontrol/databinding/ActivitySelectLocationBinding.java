/*
 * Declares the location picker screen's binding. It has eight named views, three variables and
 * static factories for activity_select_location. The variables are an adapter, a click handler of
 * the activity's nested ClickProxy type, and a view model. Subclasses supply the three setters.
 * The getters read the protected fields back and return null until something stores into them. The
 * factories either attach to an existing view or inflate the layout, using DataBindingUtil's
 * default component unless one is given.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.SelectLocationActivity;
import com.calnonia.firecontrol.adapter.SelectLocationAdapter;
import com.calnonia.firecontrol.viewmodel.SelectLocationViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;
import com.calnonia.firecontrol.widget.SelectSpaceTitleView;

public abstract class ActivitySelectLocationBinding extends ViewDataBinding {
    /**
     * Protected, so subclasses can write it. getAdapter returns it unchanged, null before any
     * store.
     */
    protected SelectLocationAdapter mAdapter;

    /**
     * Returned unchanged by getClick. Null until a subclass stores a handler.
     */
    protected SelectLocationActivity.ClickProxy mClick;
    protected SelectLocationViewModel mVm;

    public final LinearLayout llMain;
    public final RecyclerView rvList;
    public final SearchContentView searchView;
    public final SelectSpaceTitleView selectSpaceView;
    public final FireTitleBar titlebar;
    public final TextView tvAdd;
    public final TextView tvCreateLocation;
    public final TextView tvTips;

    /**
     * Each view argument is stored as given, in parameter order. _localFieldCount goes to the base
     * class as the number of observable slots to reserve.
     */
    protected ActivitySelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMain, RecyclerView rvList, SearchContentView searchView, SelectSpaceTitleView selectSpaceView, FireTitleBar titlebar, TextView tvAdd,
                                            TextView tvCreateLocation, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.rvList = rvList;
        this.searchView = searchView;
        this.selectSpaceView = selectSpaceView;
        this.titlebar = titlebar;
        this.tvAdd = tvAdd;
        this.tvCreateLocation = tvCreateLocation;
        this.tvTips = tvTips;
    }

    public static ActivitySelectLocationBinding bind(View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        return inflate(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectLocationBinding bind(View view, Object component) {
        // The layout id passed along tells the library which binding to build for view.
        return (ActivitySelectLocationBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_location);
    }

    @Deprecated
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root, Object component) {
        return (ActivitySelectLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_location, container, root, component);
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attach false, so the root comes back detached from any
        // container.
        return (ActivitySelectLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_location, null, false, component);
    }

    /**
     * Declared abstract so callers holding this base type can set the adapter, while the concrete
     * binding decides what a change triggers.
     */
    public abstract void setAdapter(SelectLocationAdapter paramSelectLocationAdapter);

    public abstract void setClick(SelectLocationActivity.ClickProxy paramClickProxy);

    public abstract void setVm(SelectLocationViewModel paramSelectLocationViewModel);

    public SelectLocationAdapter getAdapter() {
        return this.mAdapter;
    }

    public SelectLocationActivity.ClickProxy getClick() {
        return this.mClick;
    }

    public SelectLocationViewModel getVm() {
        return this.mVm;
    }
}
