/*
 * Lazily loads the user's finished tasks through TaskInfoListPresenter, adding userId to the base
 * request params. Each successful load reports the item count to a TaskFinishedAndNotActivity host
 * as the title of its second tab. A broadcast receiver registered in onCreate and removed in
 * onDestroy reloads the list when a task submission succeeds, but only after the first request has
 * been made. Tapping a task opens a progress screen chosen by its task type.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.talnerix.repository.TaskInfoListRepository;
import app.presenter.TaskInfoListPresenter;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;
import butler.task.adapter.UnfinishedTaskAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.activity.TaskFinishedAndNotActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import java.util.List;
import java.util.Map;

public class TaskFinishedListFragment2 extends LazyListFragment<TaskInfoEntity> {

    private BroadcastReceiver receiver;

    @Override
    public void onRequestSuccess(List<TaskInfoEntity> data) {
        // The base class handles the rows first; a null result leaves the tab title unchanged.
        super.onRequestSuccess(data);
        if (data == null) {
            return;
        }
        if (getActivity() instanceof TaskFinishedAndNotActivity) {
            TaskFinishedAndNotActivity activity = (TaskFinishedAndNotActivity) getActivity();
            // The count fills the finished-tab string; for example, three tasks put "3" into
            // task_tab_finished. Index 1 is the second tab, where TaskTabsFragment places this
            // fragment.
            final String title = ResourceUtils2.getFormattedString(R.string.task_tab_finished, String.valueOf(data.size()));
            activity.refreshTaskList(title, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("submit_task_success");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // hasRequest stops a broadcast from starting a load before the lazy first load has
                // happened.
                if (hasRequest) {
                    loadData();
                }
            }
        };
        // Registered on the host activity, so onDestroy must unregister the same receiver from
        // that activity.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInfoEntity> list) {

        UnfinishedTaskAdapter adapter = new UnfinishedTaskAdapter(getContext(), list);
        adapter.setListener(new UnfinishedTaskAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(TaskInfoEntity entity, int index) {
                // 4097 opens the supervision progress, 4098 and 4099 the interview progress
                if (4097 == entity.getTaskType()) {
                    Intent intent = new Intent(getActivity(), TaskSupervisionProgressActivity.class);
                    intent.putExtra("task_exec_id", entity.getTaskexecId());
                    intent.putExtra("title", entity.getTaskName());
                    intent.putExtra("overFlag", entity.isOverFlag());
                    intent.putExtra("is_finish", entity.isSupervisionTaskCompleted());
                    intent.putExtra("content", entity.getTaskStandard());
                    intent.putExtra("datetime", entity.getTaskPlanEndTime());
                    intent.putExtra("isHasSubmitFail", entity.isHasSubmitFail());
                    intent.putExtra("task_id", entity.getTaskId());
                    startActivity(intent);
                } else if (4098 == entity.getTaskType() || 4099 == entity.getTaskType()) {
                    Intent intent = new Intent(getActivity(), TaskInterviewProgressActivity.class);
                    intent.putExtra("task_id", entity.getTaskId());
                    intent.putExtra("is_finish", entity.isSupervisionTaskCompleted());
                    intent.putExtra("title", entity.getTaskName());
                    intent.putExtra("task_exec_id", entity.getTaskexecId());
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // The presenter runs the request and calls back into onRequestSuccess on this fragment.
        return new TaskInfoListPresenter(new TaskInfoListRepository(), this);
    }

    @Override
    protected Map<String, Object> createRequestParams() {

        Map<String, Object> params = super.createRequestParams();
        // Requests carry the value of UserInfoUtils.getUserId() under "userId".
        params.put("userId", UserInfoUtils.getUserId());
        return params;
    }
}
