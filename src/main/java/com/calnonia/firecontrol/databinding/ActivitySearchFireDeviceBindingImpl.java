/*
 * Binds the device search screen. It maps the layout's views once and holds four variables: a view
 * model, a history adapter, a result adapter and a click handler. It pushes these into the two
 * lists and the clear button. Each setter, and the view model's live history list, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views that depend on them. A tap on the clear view comes back through the numbered
 * callback and reaches the click handler, if one is set.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivitySearchFireDeviceBindingImpl extends ActivitySearchFireDeviceBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are found by resource id. The number is each view's slot in the
        // bindings array, so slots 4 to 9 here must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.ll_search_history, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ActivitySearchFireDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9: the root at 0, the three views with expressions at 1 to
        // 3, and the id-mapped views at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchFireDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, local field 0, which executeBindings later
        // ties to the view model's history list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calnonia.firecontrol.widget.SearchContentView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, tags are cleared only on the root and the three views that carry
        // expressions.
        this.mboundView0.setTag(null);
        this.rvSearchRecord.setTag(null);
        this.rvSearchResult.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass, so the first executeBindings installs layout managers, adapters
        // and the clear listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone gives a full pass, because every mask in executeBindings (0x23,
                // 0x24, 0x20, 0x30) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.SearchDeviceViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.SearchHistoryAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.SearchDeviceActivity.ClickProxy) variable);
        }
        else if (BR.sAdapter == variableId) {
            setSAdapter((com.calnonia.firecontrol.adapter.SearchResultAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.SearchDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls in mask 0x23, so the next pass re-reads historyList from the new view
            // model and re-registers local field 0 on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.SearchHistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.SearchDeviceActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setSAdapter(@Nullable com.calnonia.firecontrol.adapter.SearchResultAdapter SAdapter) {
        this.mSAdapter = SAdapter;
        synchronized(this) {
            // 0x10 is caught only by mask 0x30, so a new result adapter touches rvSearchResult and
            // nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the history live data registered in executeBindings. No other
                // id is registered, so any other id returns false.
                return onChangeVmHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmHistoryList, int fieldId) {
        // Only a fieldId equal to BR._all marks bit 0x1. Returning true tells the base class the
        // change matters and a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A setter that runs during this pass
            // therefore sets its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.viewmodel.SearchDeviceViewModel vm = mVm;
        com.calnonia.firecontrol.adapter.SearchHistoryAdapter adapter = mAdapter;
        com.calnonia.firecontrol.adapter.SearchResultAdapter sAdapter = mSAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmHistoryList = null;
        java.util.List<java.lang.String> vmHistoryListGetValue = null;

        // Mask 0x23 matches a history change (0x1), a new view model (0x2) or a full pass (0x20).
        // With a null view model, both the registration and the bound list get null.
        if ((dirtyFlags & 0x23L) != 0) {



                if (vm != null) {
                    // read vm.historyList
                    vmHistoryList = vm.historyList;
                }
                updateLiveDataRegistration(0, vmHistoryList);


                if (vmHistoryList != null) {
                    // read vm.historyList.getValue()
                    vmHistoryListGetValue = vmHistoryList.getValue();
                }
        }
        // Mask 0x24 matches a new history adapter (0x4) or a full pass. For example, flags 0x4
        // alone run this branch and skip the list-data branch.
        if ((dirtyFlags & 0x24L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvSearchRecord, adapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.dataList(this.rvSearchRecord, vmHistoryListGetValue);
        }
        // Layout managers and the clear listener depend on no variable, so they are set only on a
        // full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvSearchRecord, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvSearchResult, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
            this.tvClear.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvSearchResult, sAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.activity.SearchDeviceActivity.ClickProxy click = mClick;



        // With no click handler set, a tap on the clear view does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clearHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.historyList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): sAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
