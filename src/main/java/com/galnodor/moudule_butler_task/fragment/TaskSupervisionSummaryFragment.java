/*
 * Shows supervision summary entries in a RecyclerView with no presenter; the content is pushed in
 * from outside through replaceSummaries. createAdapter keeps the list it receives and the adapter,
 * so each later replacement edits that same list and notifies the adapter. Image taps in a row are
 * passed on to whichever OnImageClickListener is set at the time of the tap.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity.TaskSupervisionSummaryEntity;

import java.util.List;

import butler.task.adapter.SupervisionSummaryAdapter2;

public class TaskSupervisionSummaryFragment extends AutoLoadArrayListFragment<TaskSupervisionSummaryEntity> {
    private List<TaskSupervisionSummaryEntity> summaries;
    private SupervisionSummaryAdapter2 summaryAdapter;

    /**
     * Refills, in place, the list the adapter holds, so the adapter sees the change; a null
     * argument empties the list. Must run after createAdapter, otherwise summaries and summaryAdapter
     * are null.
     */
    public void replaceSummaries(List<TaskSupervisionSummaryEntity> summaries) {
        // Clearing before adding means repeated calls replace the contents rather than append to
        // them. Passing the held list itself would empty it, because it is cleared before it is
        // copied from.
        TaskSupervisionSummaryFragment.this.summaries.clear();

        if (summaries != null) {
            TaskSupervisionSummaryFragment.this.summaries.addAll(summaries);
        }

        summaryAdapter.notifyDataSetChanged();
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
        // Keeping this reference is what lets replaceSummaries change the adapter's contents in
        // place.
        summaries = data;
        summaryAdapter = new SupervisionSummaryAdapter2(getActivity(), data);
        summaryAdapter.setOnImgClickListener(new SupervisionSummaryAdapter2.OnImageClickListener() {
            @Override
            public void onImageClick(List<AddImageEntity> images, AddImageEntity entity, int position) {
                // The listener is checked at tap time, so it may be set before or after
                // createAdapter. With no listener set, taps are ignored.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(images, entity, position);
                }
            }
        });
        return summaryAdapter;
    }

    public static interface OnImageClickListener {
        void onImageClick(List<AddImageEntity> images, AddImageEntity entity, int position);
    }
}
