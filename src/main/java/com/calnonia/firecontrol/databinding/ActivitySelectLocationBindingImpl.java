/*
 * Binds a layout's RecyclerView and two clickable text views to a view model, an adapter and a
 * click proxy, and rebuilds only what has changed. Each setter, and each change to the observed
 * location LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, then pushes the view model's list, the adapter and the
 * one-time setup into the RecyclerView. Clicks on the two text views come back through
 * _internalCallbackOnClick, which forwards them to the click proxy.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivitySelectLocationBindingImpl extends ActivitySelectLocationBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. Slots 4
     * to 7 follow the four bound views in slots 0 to 3, which gives the 8 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.select_space_view, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }
    // listeners
    private final View.OnClickListener mCallback41;
    /**
     * Both listeners are built once in the constructor and attached in the first binding pass. The
     * id each one carries (1 or 2) is the sourceId that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback42;

    public ActivitySelectLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is vm.locationList, watched
        // through updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (com.calnonia.firecontrol.widget.SearchContentView) bindings[6]
            , (com.calnonia.firecontrol.widget.SelectSpaceTitleView) bindings[5]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // The tags only served to locate these views during mapping; they are cleared once the
        // fields hold the views.
        this.llMain.setTag(null);
        this.rvList.setTag(null);
        this.tvAdd.setTag(null);
        this.tvCreateLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to run every block, because flag 0x10 hits all three masks tested
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone already satisfies every mask (0x10 &
                // 0x13, 0x10 & 0x14 and 0x10 & 0x10 are all nonzero), so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.SelectLocationViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.SelectLocationAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.SelectLocationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.SelectLocationViewModel Vm) {
        mVm = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read vm.locationList and re-register the observer on
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.SelectLocationAdapter Adapter) {
        mAdapter = Adapter;
        synchronized(this) {
            // 0x4 matches only the 0x14 mask, so only the adapter is re-applied; the list is not
            // pushed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.SelectLocationActivity.ClickProxy Click) {
        mClick = Click;
        synchronized(this) {
            // 0x8 is in none of the masks executeBindings tests, so this rebind changes no view.
            // The new proxy still takes effect, because _internalCallbackOnClick reads mClick at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLocationList((MutableLiveData<com.calnonia.firecontrol.api.LocationListResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLocationList(MutableLiveData<com.calnonia.firecontrol.api.LocationListResponse> VmLocationList, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1, and returning true reports that a
        // rebind is needed.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.LocationListResponse> vmLocationList = null;
        com.calnonia.firecontrol.api.LocationListResponse vmLocationListGetValue = null;
        java.util.List<com.calnonia.firecontrol.api.LocationListResponse.ListEntity> vmLocationListGetValueGetList = null;
        com.calnonia.firecontrol.viewmodel.SelectLocationViewModel vm = mVm;
        com.calnonia.firecontrol.adapter.SelectLocationAdapter adapter = mAdapter;

        // 0x13 covers flags 0, 1 and 4: a new list value, a new vm, or a full invalidation. For
        // example, setVm alone leaves 0x2, and 0x2 & 0x13 = 0x2, so this block runs while the 0x14
        // and 0x10 blocks do not.
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.locationList
                    vmLocationList = vm.locationList;
                }
                // This runs even when vmLocationList is null, so replacing the vm with null drops
                // the observer on the old LiveData.
                updateLiveDataRegistration(0, vmLocationList);


                // Each step is null-guarded, so a missing vm, LiveData, value or list leaves the
                // list null, and dataList below receives null.
                if (vmLocationList != null) {
                    // read vm.locationList.getValue()
                    vmLocationListGetValue = vmLocationList.getValue();
                }


                if (vmLocationListGetValue != null) {
                    // read vm.locationList.getValue().getList()
                    vmLocationListGetValueGetList = vmLocationListGetValue.getList();
                }
        }
        // 0x14 covers a new adapter (flag 2) or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvList, adapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.dataList(this.rvList, vmLocationListGetValueGetList);
        }
        // Only invalidateAll sets 0x10, so the layout manager and both click listeners are applied
        // once per full invalidation, not on ordinary changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvList, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
            this.tvAdd.setOnClickListener(mCallback42);
            this.tvCreateLocation.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.activity.SelectLocationActivity.ClickProxy click = mClick;



        // sourceId 1 comes from tvCreateLocation and 2 from tvAdd. With no proxy set the click is
        // ignored, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.createLocation();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.confirmAdd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.locationList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
