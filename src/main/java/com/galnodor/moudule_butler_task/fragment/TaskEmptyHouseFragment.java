/*
 * Shows empty-house task entities in a RecyclerView and opens one shared image-preview dialog when
 * an image in a row is tapped. No presenter is created, and the adapter is built from the incoming
 * list after five default entities are appended to it. The dialog is made in onCreate, rebuilt on
 * demand if it is missing, and dismissed in onDestroy.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;
import com.galnodor.workorder.dialog.OverviewImageDialog;

import java.util.List;

import butler.task.adapter.MockSupervisionAdapter;

public class TaskEmptyHouseFragment extends AutoLoadArrayListFragment<TaskEmptyHouseEntity> {
    @Override
    public RecyclerView.Adapter createAdapter(List<TaskEmptyHouseEntity> data) {
        // Appends to the list passed in, which is the same list object the adapter receives, so an
        // empty input still yields five default rows.
        data.add(new TaskEmptyHouseEntity());
        data.add(new TaskEmptyHouseEntity());
        data.add(new TaskEmptyHouseEntity());
        data.add(new TaskEmptyHouseEntity());
        data.add(new TaskEmptyHouseEntity());

        MockSupervisionAdapter adapter = new MockSupervisionAdapter(getActivity(), data);
        adapter.setListener(new MockSupervisionAdapter.OnMockImageClickListener() {
            @Override
            public void onImageClick(List<AddImageEntity> images, AddImageEntity entity, int position) {
                // Covers a click that arrives while dialog is null; after that, every tap reuses
                // the one dialog.
                if (dialog == null) {
                    dialog = new OverviewImageDialog(getActivity());
                }

                dialog.showImages(images, position);
            }
        });
        return adapter;
    }

    private OverviewImageDialog dialog;

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new OverviewImageDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
