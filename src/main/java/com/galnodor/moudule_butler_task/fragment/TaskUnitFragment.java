/*
 * Loads the task units for one task execution and passes a tapped unit, together with the whole
 * list, to a host listener. newInstance stores the two ids as arguments, onCreate reads them back,
 * and createRequestParams adds them to each request that TaskUnitPresenter sends. The list reloads
 * every time the fragment resumes.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.talnerix.contract.TaskListPresenter;
import app.talnerix.repository.TaskUnitRepository;
import app.presenter.TaskUnitPresenter;
import butler.task.adapter.TaskUnitSelectAdapter;

import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskUnitFragment extends AutoLoadObjectListFragment<TaskUnitEntity> {

    private String taskExecId;
    private String taskId;
    private TaskUnitClickListener listener;

    /**
     * Use this factory so that onCreate finds both arguments, since onCreate reads getArguments()
     * without a null check.
     */
    public static TaskUnitFragment newInstance(String taskExecId, String taskId) {

        Bundle args = new Bundle();
        args.putString("taskexecId", taskExecId);
        args.putString("taskId", taskId);

        TaskUnitFragment fragment = new TaskUnitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(TaskUnitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskExecId = getArguments().getString("taskexecId");
        taskId = getArguments().getString("taskId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made on screens opened from this list.
        loadData();
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskUnitEntity> list) {

        TaskUnitSelectAdapter adapter = new TaskUnitSelectAdapter(getActivity(), list);
        adapter.setOnItemClickListener(new TaskUnitSelectAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClick(TaskUnitEntity entity, int index) {

                if (listener != null) {
                    // The base-class list is cast to ArrayList to match the listener's signature.
                    listener.onItemClick( (ArrayList) list, entity, index);
                }
            }
        });
        return adapter;
    }

    @Override
    public TaskListPresenter createPresenter() {

        // Also stores the presenter in the inherited field before returning it.
        return this.presenter = new TaskUnitPresenter(new TaskUnitRepository(), this);
    }

    @Override
    protected Map<String, Object> createRequestParams() {

        Map<String, Object> param = super.createRequestParams();
        // The keys match those set in newInstance; a missing id is put as null.
        param.put("taskexecId", taskExecId);
        param.put("taskId", taskId);
        return param;
    }

    public interface TaskUnitClickListener {
        void onItemClick(ArrayList<TaskUnitEntity> tasks, TaskUnitEntity task, int index);
    }
}
