/*
 * Follows the same pattern as the summary list but is backed by SupervisionDetailAdapter2. Entries
 * are pushed in through replaceSummaries into the list kept from createAdapter, and image taps are
 * forwarded to an optional listener. No presenter is created.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity.TaskSupervisionSummaryEntity;

import java.util.List;

import butler.task.adapter.SupervisionDetailAdapter2;

public class TaskSupervisionSummaryGridFragment extends AutoLoadArrayListFragment<TaskSupervisionSummaryEntity> {
    private List<TaskSupervisionSummaryEntity> summaries;
    private SupervisionDetailAdapter2 detailAdapter;

    /**
     * Refills, in place, the list the adapter holds, and a null argument empties it. Must run
     * after createAdapter, otherwise summaries and detailAdapter are null.
     */
    public void replaceSummaries(List<TaskSupervisionSummaryEntity> summaries) {
        // Clearing first means each call replaces the contents. Passing the held list itself would
        // leave it empty, because it is cleared before it is copied from.
        TaskSupervisionSummaryGridFragment.this.summaries.clear();
        if (summaries != null) {
            TaskSupervisionSummaryGridFragment.this.summaries.addAll(summaries);
        }

        // The notify comes after the list edit because the adapter reads from that same list.
        detailAdapter.notifyDataSetChanged();
    }

    private OnImageClickListener imageClickListener;

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskSupervisionSummaryEntity> data) {
        // This is the same list object the adapter shows, and replaceSummaries edits it.
        summaries = data;
        detailAdapter = new SupervisionDetailAdapter2(getActivity(), data);
        detailAdapter.setOnImgClickListener(new SupervisionDetailAdapter2.OnImageClickListener() {
            @Override
            public void onImageClick(List<AddImageEntity> images, AddImageEntity entity, int position) {
                // The listener is looked up on each tap, so setImageClickListener can be called at
                // any time. With no listener, the tap does nothing.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(images, entity, position);
                }
            }
        });
        return detailAdapter;
    }

    public static interface OnImageClickListener {
        void onImageClick(List<AddImageEntity> images, AddImageEntity entity, int position);
    }
}
