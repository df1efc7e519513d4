package com.galnodor.moudule_butler_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.activity.TaskSupervisionDetailActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionTodoActivity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import java.util.List;
import java.util.Map;

import app.talnerix.contract.TaskListPresenter;
import app.talnerix.repository.TaskInfoPagedRepository;
import app.presenter.TaskInfoPresenter;
import butler.task.adapter.TaskOverviewAdapter;

public class TaskSupervisionListFragment extends AutoLoadObjectListFragment<TaskInfoEntity> {
    private String taskExecId;
    private String projectId;

    /**
     * Arguments are stored under "task_exec_id" and "projectid", the keys onCreate reads back.
     * Create the fragment through this factory so those arguments exist.
     */
    public static TaskSupervisionListFragment newInstance(String taskExecId, String projectId) {
        Bundle args = new Bundle();
        args.putString("task_exec_id", taskExecId);
        args.putString("projectid", projectId);
        TaskSupervisionListFragment fragment = new TaskSupervisionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestSuccess(List<TaskInfoEntity> data) {
        // The counts come from the first item before filtering, so they reflect the unfiltered
        // response. An empty or null list leaves the host's progress unchanged.
        if (data != null && data.size() > 0) {
            int completeNumber = data.get(0).getTaskCompletedNum();
            int allNumber = data.get(0).getTaskExecFreq();

            if (getActivity() instanceof TaskSupervisionProgressActivity) {
                ((TaskSupervisionProgressActivity) getActivity()).updateProgress(completeNumber, allNumber);
            }
        }

        // 只保留子任务状态为"1"的项
        if (data != null && data.size() > 0) {
            // Walks backwards so that removing an item does not shift the indices still to be
            // visited. For statuses "1","0","1", index 2 is kept, index 1 is removed and index 0
            // is kept, leaving two items.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (!"1".equals(data.get(i).getSubtaskExecStatus())) {
                    data.remove(data.get(i));
                }
            }
        }

        // Runs after filtering, so the base class only ever sees the kept items, or null.
        super.onRequestSuccess(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must return non-null here, which newInstance guarantees.
        taskExecId = getArguments().getString("task_exec_id");
        projectId = getArguments().getString("projectid");

        IntentFilter intentFilter = new IntentFilter("submit_task_success");
        submitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads on every such broadcast, with no check on earlier requests.
                loadData();
            }
        };
        getActivity().registerReceiver(submitReceiver, intentFilter);
    }

    private BroadcastReceiver submitReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(submitReceiver);
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        Map<String, Object> map = super.createRequestParams();
        // The request key is "taskexecId", which is different from the "task_exec_id" argument
        // key.
        map.put("taskexecId", taskExecId);
        return map;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInfoEntity> data) {
        TaskOverviewAdapter adapter = new TaskOverviewAdapter(getActivity(), data);
        adapter.setOnItemClickListener(new TaskOverviewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(TaskInfoEntity data, int position) {
                if (data.isOverFlag()) {
                    Intent intent = new Intent(getActivity(), TaskSupervisionDetailActivity.class);
                    intent.putExtra("task_exec_id", data.getTaskexecId());
                    intent.putExtra("title", data.getTaskName());
                    intent.putExtra("taskstate", data.getSubtaskExecStatus());

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TaskSupervisionTodoActivity.class);
                    intent.putExtra("title", data.getTaskName());
                    // is_finish is true only when the status string equals "1".
                    intent.putExtra("is_finish", data.getSubtaskExecStatus().equals("1"));
                    intent.putExtra("content", data.getTaskStandard());
                    intent.putExtra("datetime", data.getTaskPlanEndTime());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("task_exec_id", data.getTaskexecId());
                    intent.putExtra("task_id", data.getTaskId());
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    public TaskListPresenter createPresenter() {
        // Also stores the new presenter in the inherited field before returning it.
        return presenter = new TaskInfoPresenter(new TaskInfoPagedRepository(), this);
    }
}
