/*
 * Shows a list of houses through HouseTaskAdapter and passes house taps on to a host listener.
 * With no presenter, rows come only from setHouses or replaceHouses, which copy them into the
 * fragment's own list.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butler.task.adapter.HouseTaskAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.entity.TaskHouseEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskHouseListFragment extends AutoLoadArrayListFragment<TaskHouseEntity> {

    private List<TaskHouseEntity> houses = new ArrayList<>();
    private TaskHouseClickListener listener;
    private HouseTaskAdapter adapter;

    /**
     * Fills the list without a refresh, for use before the adapter exists; houses must not be
     * null, because addAll would throw.
     */
    public void setHouses(List<TaskHouseEntity> houses) {
        this.houses.clear();
        this.houses.addAll(houses);
    }

    /**
     * Does the same copy, then redraws, so createAdapter must have run first.
     */
    public void replaceHouses(List<TaskHouseEntity> houses) {

        this.houses.clear();
        this.houses.addAll(houses);
        adapter.notifyDataSetChanged();
    }

    public void setListener(TaskHouseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskHouseEntity> list) {

        // Binds the fragment's houses list rather than the base-class argument, so data from
        // setHouses shows once the adapter is made.
        adapter = new HouseTaskAdapter(getActivity(), houses);
        adapter.setListener(new HouseTaskAdapter.OnHouseClickListener() {
            @Override
            public void onHouseClick(TaskHouseEntity entity, int index) {
                if (listener != null)
                    listener.onItemClick(entity, index);
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    public interface TaskHouseClickListener {
        void onItemClick(TaskHouseEntity entity, int index);
    }
}
