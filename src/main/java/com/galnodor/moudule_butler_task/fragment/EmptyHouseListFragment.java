/*
 * Shows empty-house summary entries through SupervisionSummaryAdapter and forwards image taps to a
 * listener set by the host. It has no presenter, so rows arrive only through replaceData, which
 * edits the same list the base class passed to createAdapter and then refreshes the adapter.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butler.task.adapter.SupervisionSummaryAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

import java.util.List;

public class EmptyHouseListFragment extends BaseListFragment<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> {

    private SupervisionSummaryAdapter adapter;
    private EmptyHouseImageClickListener listener;
    private List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> data;

    /**
     * Needs createAdapter to have run first, since data and adapter are set there; a null argument
     * just empties the list.
     */
    public void replaceData(List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> entities) {
        data.clear();
        if (entities != null)
            data.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    public void setListener(EmptyHouseImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> data) {

        // Keeping the base class's list lets replaceData change what the adapter shows without
        // building a new adapter.
        this.data = data;
        adapter = new SupervisionSummaryAdapter(getContext(), data);
        adapter.setListener(new SupervisionSummaryAdapter.OnSummaryImageClickListener() {
            @Override
            public void onImageClick(List<AddImageEntity> images, AddImageEntity image, int index) {

                // Taps are dropped while no listener has been set.
                if (listener != null) {
                    listener.onItemClick(images, image, index);
                }
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // Without a presenter, this list is filled only by replaceData.
        return null;
    }

    public interface EmptyHouseImageClickListener {

        void onItemClick(List<AddImageEntity> images, AddImageEntity image, int index);
    }
}
