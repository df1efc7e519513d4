/*
 * Lists empty-house summary entries through SupervisionDetailAdapter and passes image taps on to a
 * SummaryImageClickListener supplied by the host. With no presenter, its rows come only from
 * replaceData, which refills the list object the base class handed to createAdapter and tells the
 * adapter to redraw.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butler.task.adapter.SupervisionDetailAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

import java.util.List;

public class EmptyHouseSummaryFragment extends BaseListFragment<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> {

    private SupervisionDetailAdapter adapter;
    private List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> data;
    private SummaryImageClickListener listener;

    /**
     * Valid only after createAdapter, which assigns data and adapter; passing null clears every
     * row.
     */
    public void replaceData(List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> entities) {
        data.clear();
        if (entities != null)
            data.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    public void setListener(SummaryImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> data) {

        // The adapter is bound to this same list object, so later clear and addAll calls change
        // what it displays.
        this.data = data;
        adapter = new SupervisionDetailAdapter(getActivity(), data);
        adapter.setListener(new SupervisionDetailAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<AddImageEntity> datas, AddImageEntity entity, int index) {

                // With no listener set, image taps do nothing.
                if (listener != null)
                    listener.onItemClick(datas, entity, index);
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    public interface SummaryImageClickListener {

        void onItemClick(List<AddImageEntity> images, AddImageEntity image, int index);
    }
}
