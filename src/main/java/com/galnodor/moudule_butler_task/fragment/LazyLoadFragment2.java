/*
 * Defers a list fragment's first loadData call until the fragment is both visible to the user and
 * has a view. If visibility comes first, the load is flagged and onCreateView runs it once the
 * view exists. Either way the first load runs once, and later visibility changes do not reload.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyLoadFragment2<T> extends BaseObjectListFragment<T> {
    private boolean pendingFirstLoad = true;
    private boolean viewCreated = false;
    private boolean loadPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;

        if (loadPending) {
            loadPending = false;
            loadData();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This check runs before the flag-setting branch below. It clears pendingFirstLoad, so the
        // second branch cannot also fire on the same call.
        if (pendingFirstLoad && viewCreated && isVisibleToUser) {
            pendingFirstLoad = false;
            loadData();
        }

        if (pendingFirstLoad && isVisibleToUser) {
            loadPending = true;
            pendingFirstLoad = false;
        }
    }
}
