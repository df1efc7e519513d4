/*
 * Lists interview rooms that are handed in through refreshRoomList rather than fetched, since the
 * fragment supplies no presenter. Its adapter shows its own roomList instead of the base class's
 * shared list. Tapping a room opens the interview detail screen with that room's ids, the task run
 * id from the host intent, and the type name as the title. The empty-house flag comes from a
 * constructor argument or from the host intent.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.activity.TaskInterviewDetailActivity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

import butler.task.adapter.TaskInterviewRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class InterviewRoomListFragment extends AutoLoadArrayListFragment<TaskInterviewDetailEntity.RoomListBean> {
    private TaskInterviewRecordAdapter roomAdapter;
    /**
     * This is the list the adapter displays; the dataList argument given to createAdapter is not
     * used.
     */
    private List<TaskInterviewDetailEntity.RoomListBean> roomList = new ArrayList<>();
    boolean fromEmptyHouse = false;

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInterviewDetailEntity.RoomListBean> dataList) {
        // When the host intent carries fromtype, it overrides the constructor flag, which becomes
        // true only for the exact value emptyhouse.
        if (getActivity().getIntent().getExtras().containsKey("fromtype")) {
            String fromType = getActivity().getIntent().getStringExtra("fromtype");
            fromEmptyHouse = fromType.equals("emptyhouse");

        }
        // The adapter is built once and reused, so later calls return the same instance with the
        // first fromEmptyHouse value.
        if (roomAdapter == null) {
            roomAdapter = new TaskInterviewRecordAdapter(getActivity(), roomList, fromEmptyHouse);
            roomAdapter.setOnItemClickListener(new TaskInterviewRecordAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(TaskInterviewDetailEntity.RoomListBean bean, int position) {
                    Intent intent = new Intent(getActivity(), TaskInterviewDetailActivity.class);
                    intent.putExtra("roomId", bean.getCheckRoomId());
                    intent.putExtra("roomIdYr", bean.getCheckRoomIdYr());
                    intent.putExtra("taskexecId", getActivity().getIntent().getStringExtra("task_exec_id"));
                    intent.putExtra("title", bean.getInterviewTypeName());
                    startActivity(intent);
                }
            });
        }
        return roomAdapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // There is no presenter, so the inherited loadData sends nothing and the rows come only
        // from refreshRoomList.
        return null;
    }

    public void refreshRoomList(List<TaskInterviewDetailEntity.RoomListBean> list) {
        // Cleared and refilled in place because the adapter holds this list. A null argument
        // leaves the list empty.
        roomList.clear();
        if (list != null)
            roomList.addAll(list);
        if (roomAdapter == null) {
            // Builds the adapter if a refresh comes before onCreate has made one. createAdapter
            // reads the activity's intent, so the fragment must be attached.
            roomAdapter = (TaskInterviewRecordAdapter) createAdapter(roomList);
            roomAdapter.setOnItemClickListener(new TaskInterviewRecordAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(TaskInterviewDetailEntity.RoomListBean bean, int position) {
                    Intent intent = new Intent(getActivity(), TaskInterviewDetailActivity.class);
                    intent.putExtra("roomId", bean.getCheckRoomId());
                    intent.putExtra("roomIdYr", bean.getCheckRoomIdYr());
                    intent.putExtra("taskexecId", getActivity().getIntent().getStringExtra("task_exec_id"));
                    intent.putExtra("title", bean.getInterviewTypeName());
                    startActivity(intent);
                }
            });
        }
        roomAdapter.notifyDataSetChanged();
    }

    public InterviewRoomListFragment() {

    }

    public InterviewRoomListFragment(boolean isFromEmptyHouse) {
        fromEmptyHouse = isFromEmptyHouse;
    }
}
