/*
 * Lists the current user's tasks through TaskListPresenter and routes each tap, by task type, to
 * the matching task screen. After each successful load it reports the row count to a
 * TaskFinishedAndNotActivity host. A broadcast receiver registered in onCreate and removed in
 * onDestroy reloads the list when a "submit_task_success" broadcast arrives. The request
 * parameters are the base class's plus the user id.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.activity.BuildingListActivity;
import com.galnodor.moudule_butler_task.activity.TaskFinishedAndNotActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionTodoActivity;
import com.galnodor.moudule_butler_task.activity.TaskUnitSelectActivity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import app.presenter.TaskListPresenter;
import app.talnerix.repository.TaskInfoFragmentRepository;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;
import butler.task.adapter.TaskPermissionAdapter;

import java.util.List;
import java.util.Map;

public class TaskFinishedListFragment extends LazyListFragment<TaskInfoEntity> {
    @Override
    public void onRequestSuccess(List<TaskInfoEntity> data) {
        // The base handling runs before the null check, so a null result still reaches the base
        // class and only the tab text update is skipped.
        super.onRequestSuccess(data);

        if (data == null) {
            return;
        }

        // The count is formatted into the task_tab_finished_not string; for example, 3 tasks pass
        // "3". The second argument, 0, goes to refreshTaskList unchanged.
        if (getActivity() instanceof TaskFinishedAndNotActivity) {
            ((TaskFinishedAndNotActivity) getActivity()).refreshTaskList(
                    ResourceUtils2.getFormattedString(R.string.task_tab_finished_not, String.valueOf(data.size())), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("submit_task_success");
        submitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // hasRequest comes from the base class. A broadcast received while it is false is
                // ignored rather than starting a load.
                if (hasRequest) {
                    loadData();
                }
            }
        };
        // The receiver is registered on the host activity, so onDestroy must unregister the same
        // receiver from that activity.
        getActivity().registerReceiver(submitReceiver, intentFilter);
    }

    private BroadcastReceiver submitReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(submitReceiver);
    }


    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInfoEntity> data) {
        TaskPermissionAdapter adapter = new TaskPermissionAdapter(getContext(), data);
        // Only type 4097 reacts to the right button; any other type does nothing.
        adapter.setOnRightButtonClickListener(new TaskPermissionAdapter.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(TaskInfoEntity data, int position, View view) {
                if (4097 == data.getTaskType()) {
                    Intent intent = new Intent(getActivity(), TaskSupervisionTodoActivity.class);
                    intent.putExtra("title", data.getTaskName());
                    intent.putExtra("is_finish", data.isSupervisionTaskCompleted());
                    intent.putExtra("content", data.getTaskStandard());
                    intent.putExtra("datetime", data.getTaskPlanEndTime());
                    intent.putExtra("isHasSubmitFail", data.isHasSubmitFail());

                    intent.putExtra("task_exec_id", data.getTaskexecId());
                    intent.putExtra("task_id", data.getTaskId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemClickListener(new TaskPermissionAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(TaskInfoEntity task, int position) {
                if (4097 == task.getTaskType()) {
                    // A 4097 task that is saved locally and has not failed to submit is not
                    // opened. One that failed to submit, or was never saved, goes on to the
                    // network check.
                    if (task.isHasSaveToDb() && !task.isHasSubmitFail()) {
                        return;
                    }

                    // Without a network connection the tap is dropped with no message.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), TaskSupervisionProgressActivity.class);
                    intent.putExtra("task_exec_id", task.getTaskexecId());
                    intent.putExtra("title", task.getTaskName());
                    intent.putExtra("overFlag", task.isOverFlag());
                    intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                    intent.putExtra("content", task.getTaskStandard());
                    intent.putExtra("datetime", task.getTaskPlanEndTime());
                    intent.putExtra("isHasSubmitFail", task.isHasSubmitFail());
                    intent.putExtra("task_id", task.getTaskId());

                    startActivity(intent);
                } else if (4098 == task.getTaskType()) {
                    Intent intent = new Intent(getActivity(), TaskUnitSelectActivity.class);
                    // projectId is copied from the host activity's launching intent, and only when
                    // that intent carries it.
                    if (getActivity().getIntent().hasExtra("projectId")) {
                        intent.putExtra("projectId", getActivity().getIntent().getStringExtra("projectId"));
                    }
                    intent.putExtra("title", task.getTaskName());
                    intent.putExtra("task_type", 1001);
                    intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                    intent.putExtra("task_exec_id", task.getTaskexecId());
                    intent.putExtra("task_id", task.getTaskId());

                    startActivity(intent);
                } else if (4099 == task.getTaskType()) {
                    // Type 4099 opens the building list with 1001 as its type argument. Any type
                    // other than 4097, 4098 or 4099 is ignored.
                    BuildingListActivity.start(TaskFinishedListFragment.this.requireActivity(), task.getTaskName(), 1001,
                            task.getTaskexecId(), task.getTaskId());
                }
            }
        });

        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // Built with the host activity, the repository and this fragment as the view.
        return new TaskListPresenter(getActivity(), new TaskInfoFragmentRepository(), this);
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        Map<String, Object> map = super.createRequestParams();
        // Adds the value from UserInfoUtils.getUserId to the base parameters under the key
        // "userId".
        map.put("userId", UserInfoUtils.getUserId());
        return map;
    }
}
