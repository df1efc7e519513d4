/*
 * Lazily loads the interview records of one checked room. The room id is taken from the host
 * activity's intent and sent as the checkRoomId parameter.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import app.talnerix.contract.TaskListPresenter;
import app.talnerix.repository.InterviewRecordRepository;

import butler.task.adapter.InterviewRecordAdapter2;

import java.util.List;
import java.util.Map;

public class InterviewRecordFragment extends LazyLoadFragment2<InterviewRecordEntity> {
    private String roomId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getActivity().getIntent().getStringExtra("roomId");
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<InterviewRecordEntity> dataList) {
        return new InterviewRecordAdapter2(getContext(),dataList);
    }

    @Override
    public TaskListPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it. This fragment is
        // the view that receives the results.
        presenter = new ListDataPresenter(new InterviewRecordRepository(),this);
        return presenter;
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        Map<String, Object> requestParams = super.createRequestParams();
        // Adds to whatever map the parent returns. A missing intent extra leaves a null value
        // here.
        requestParams.put("checkRoomId", roomId);
        return requestParams;
    }
}
