/*
 * Shows interview room records and opens TaskInterviewDetailActivity for a tapped room. Rows come
 * from setRooms, which copies them into the fragment's own rooms list. Either createAdapter or
 * setRooms builds the adapter on first need, and both bind the same rooms list, so rooms can be
 * pushed before or after the list view is created.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butler.task.adapter.TaskInterviewRecordAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.activity.TaskInterviewDetailActivity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class InterviewRoomListFragment2 extends AutoLoadArrayListFragment<TaskInterviewDetailEntity.RoomListBean> {

    private TaskInterviewRecordAdapter adapter;
    private List<TaskInterviewDetailEntity.RoomListBean> rooms = new ArrayList<>();

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInterviewDetailEntity.RoomListBean> list) {
        // The list argument is not used; the adapter always shows rooms, which setRooms fills.
        if (adapter == null) {
            adapter = new TaskInterviewRecordAdapter(getActivity(), rooms);
            adapter.setOnItemClickListener(new TaskInterviewRecordAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(TaskInterviewDetailEntity.RoomListBean entity, int index) {
                    Intent intent = new Intent(getActivity(), TaskInterviewDetailActivity.class);
                    // Both room extras carry the check room id.
                    intent.putExtra("roomId", entity.getCheckRoomId());
                    intent.putExtra("roomIdYr", entity.getCheckRoomId());
                    // The task exec id is read from the host activity's own intent, so this
                    // fragment expects an activity launched with task_exec_id.
                    intent.putExtra("taskexecId", getActivity().getIntent().getStringExtra("task_exec_id"));
                    // Building and room names are joined with no separator; for example, "B2" and
                    // "301" give "B2301".
                    intent.putExtra("title", entity.getBuildingName() + entity.getCheckRoomName());
                    startActivity(intent);
                }
            });
        }
        return adapter;
    }

    public void setRooms(List<TaskInterviewDetailEntity.RoomListBean> rooms) {

        // Copies into the fragment's own list instead of keeping the caller's, so the adapter's
        // reference stays valid; null leaves the list empty.
        this.rooms.clear();
        if (rooms != null) {
            this.rooms.addAll(rooms);
        }

        if (adapter == null) {
            adapter = new TaskInterviewRecordAdapter(getActivity(), this.rooms);
            adapter.setOnItemClickListener(new TaskInterviewRecordAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(TaskInterviewDetailEntity.RoomListBean entity, int index) {
                    Intent intent = new Intent(getActivity(), TaskInterviewDetailActivity.class);
                    intent.putExtra("roomId", entity.getCheckRoomId());
                    intent.putExtra("roomIdYr", entity.getCheckRoomId());
                    intent.putExtra("taskexecId", getActivity().getIntent().getStringExtra("task_exec_id"));
                    intent.putExtra("title", entity.getBuildingName() + entity.getCheckRoomName());
                    startActivity(intent);
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }
}
