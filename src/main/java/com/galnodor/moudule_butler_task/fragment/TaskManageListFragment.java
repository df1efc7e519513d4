/*
 * Shows a task list whose query parameters arrive from outside through reloadWithParams, and opens
 * a different screen for each tap depending on whether the task is finished and on its type. The
 * params map is kept so that later reloads and the tap handlers can reuse it, including its
 * projectId. A receiver registered in onCreate reloads with the stored params and the last request
 * type when a "submit_task_success" broadcast arrives, and onDestroy unregisters it. The adapter
 * must exist before setListType is called, and onCreateView calls it right after the base view is
 * built.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.activity.BuildingListActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewUnderwayActivity;
import com.galnodor.moudule_butler_task.activity.TaskManageActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionTodoActivity;
import com.galnodor.moudule_butler_task.activity.TaskUnitSelectActivity;
import com.galnodor.moudule_butler_task.activity.VacatInspectionUnitActivity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.talnerix.contract.TaskListPresenter;
import app.talnerix.repository.TaskInfoTypeRepository;
import app.presenter.TaskInfoListPresenter2;
import butler.task.adapter.UnfinishedTaskAdapter2;

public class TaskManageListFragment extends BaseObjectListFragment<TaskInfoEntity> {
    /**
     * The last map given to reloadWithParams. It stays null until the first call, and while it is
     * null the broadcast receiver does not reload.
     */
    private Map<String, Object> params;
    private UnfinishedTaskAdapter2 taskAdapter;
    private BroadcastReceiver submitReceiver;
    /**
     * Parsed from the "request_type" value in params, or 1000 when that value is absent. It is
     * written back into params before each reload the broadcast triggers.
     */
    private int requestType;

    public void reloadWithParams(Map<String, Object> params) {
        // A null map and a map without request_type both fall back to 1000. A null map is still
        // stored and passed to the presenter.
        if (params != null && params.get("request_type") != null) {
            // Parses the value's string form, so an Integer 2 and a String "2" both give 2. A
            // non-numeric value throws NumberFormatException.
            requestType = Integer.parseInt(params.get("request_type").toString());
        } else {
            requestType = 1000;
        }
        this.params = params;
        // The same map object is kept in params and handed to the presenter.
        presenter.getDataList(params);
    }

    /**
     * taskAdapter exists only after createAdapter has run, so calling this earlier throws
     * NullPointerException.
     */
    public void setListType(int type) {
        taskAdapter.setMode(type);
    }


    @Override
    public void showTaskList(ResponseObjectEntity<List<TaskInfoEntity>> responseObjectEntity) {
        // The base handling runs first. The host TaskManageActivity then receives the number of
        // rows returned, as a string.
        super.showTaskList(responseObjectEntity);

        if (getActivity() instanceof TaskManageActivity) {
            ((TaskManageActivity) getActivity()).updateStatusTexts(String.valueOf(responseObjectEntity.getData().size()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so this presenter, built with the host activity,
        // overwrites any presenter assigned during the base class's setup.
        presenter = new TaskInfoListPresenter2(getActivity(), new TaskInfoTypeRepository(), this);
        IntentFilter intentFilter = new IntentFilter("submit_task_success");
        submitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Skipped until reloadWithParams has stored a map. The put writes the current
                // requestType into that map so the reload parses the same value back; for a map
                // that never had request_type, this adds 1000.
                if (params != null) {
                    params.put("request_type", requestType);
                    reloadWithParams(params);
                }
            }
        };
        // Registered on the host activity and removed from it in onDestroy; the two calls must
        // stay paired.
        getActivity().registerReceiver(submitReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        new HashMap<>();

        // Relies on createAdapter having already set taskAdapter by this point.
        setListType(1000);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(submitReceiver);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TaskInfoEntity> data) {
        // Kept in a field because setListType, called from onCreateView, reaches the adapter
        // through it.
        taskAdapter = new UnfinishedTaskAdapter2(getActivity(), data);
        taskAdapter.setOnRightButtonClickListener(new UnfinishedTaskAdapter2.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(TaskInfoEntity data, int position, View view) {
                // Only type 4097 responds to the right button.
                if (4097 == data.getTaskType()) {
                    Intent intent = new Intent(getActivity(), TaskSupervisionTodoActivity.class);
                    intent.putExtra("title", data.getTaskName());
                    intent.putExtra("is_finish", data.isSupervisionTaskCompleted());
                    intent.putExtra("content", data.getTaskStandard());
                    intent.putExtra("datetime", data.getTaskPlanEndTime());
                    intent.putExtra("isHasSubmitFail", data.isHasSubmitFail());

                    // params is null before the first reloadWithParams call, and in that case no
                    // projectId is sent.
                    if (params != null) {
                        if (params.containsKey("projectId")) {
                            intent.putExtra("projectId", params.get("projectId").toString());
                        }
                    }

                    intent.putExtra("task_exec_id", data.getTaskexecId());
                    intent.putExtra("task_id", data.getTaskId());
                    startActivity(intent);
                }
            }
        });
        taskAdapter.setOnItemClickListener(new UnfinishedTaskAdapter2.OnTaskItemClickListener() {
            @Override
            public void onItemClick(TaskInfoEntity task, int position, int mode) {
                // Routing splits first on isOverFlag and then on task type. Each branch sends
                // task_exec_id and task_id to its screen.
                if (task.isOverFlag()) {
                    // 已完成

                    if (4097 == task.getTaskType()) {
                        Intent intent = new Intent(getActivity(), TaskSupervisionProgressActivity.class);
                        intent.putExtra("task_exec_id", task.getTaskexecId());
                        intent.putExtra("title", task.getTaskName());
                        // overFlag is always true here, because this branch only runs for finished
                        // tasks.
                        intent.putExtra("overFlag", task.isOverFlag());
                        intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                        intent.putExtra("content", task.getTaskStandard());
                        intent.putExtra("datetime", task.getTaskPlanEndTime());
                        intent.putExtra("isHasSubmitFail", task.isHasSubmitFail());
                        intent.putExtra("task_id", task.getTaskId());

                        startActivity(intent);
                    } else if (4099 == task.getTaskType() || 4098 == task.getTaskType()) {
                        Intent intent = new Intent(getActivity(), TaskInterviewProgressActivity.class);
                        intent.putExtra("task_exec_id", task.getTaskexecId());
                        intent.putExtra("task_id", task.getTaskId());
                        intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                        intent.putExtra("title", task.getTaskName());

                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TaskInterviewUnderwayActivity.class);
                        intent.putExtra("task_type", 1001);
                        intent.putExtra("title", task.getTaskName());
                        intent.putExtra("task_id", task.getTaskId());
                        intent.putExtra("task_exec_id", task.getTaskexecId());

                        intent.putExtra("showlog", true);
                        intent.putExtra("fromtype", "emptyhouse");

                        startActivity(intent);
                    }
                } else {
                    // 未完成

                    if (4097 == task.getTaskType()) {
                        // Same guard as in the finished-task list: a saved task that has not
                        // failed to submit is not reopened, and nothing opens without a network
                        // connection.
                        if (task.isHasSaveToDb() && !task.isHasSubmitFail()) {
                            return;
                        }

                        if (!NetworkUtils.isNetworkAvailable()) {
                            return;
                        }

                        Intent intent = new Intent(getActivity(), TaskSupervisionProgressActivity.class);
                        intent.putExtra("task_exec_id", task.getTaskexecId());
                        intent.putExtra("title", task.getTaskName());
                        intent.putExtra("overFlag", task.isOverFlag());
                        // projectId is forwarded only when params hold it. The extra key is
                        // spelled "projectid" here but "projectId" in the right-button path, and
                        // each must match what its receiving screen reads.
                        putProjectId(intent, "projectid");
                        intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                        intent.putExtra("content", task.getTaskStandard());
                        intent.putExtra("datetime", task.getTaskPlanEndTime());
                        intent.putExtra("isHasSubmitFail", task.isHasSubmitFail());
                        intent.putExtra("task_id", task.getTaskId());

                        startActivity(intent);
                    } else if (4099 == task.getTaskType()) {
                        // Unfinished 4099 tasks go to the building list with type 1001, not to the
                        // interview screen used once they are finished.
                        BuildingListActivity.start(TaskManageListFragment.this.requireActivity(), task.getTaskName(), 1001,
                                task.getTaskexecId(), task.getTaskId());
                    } else if (4098 == task.getTaskType()) {
                        Intent intent = new Intent(getActivity(), TaskUnitSelectActivity.class);
                        // Also forwards projectId only when params hold it, under the key "projectId".
                        putProjectId(intent, "projectId");
                        intent.putExtra("title", task.getTaskName());
                        intent.putExtra("task_type", 1001);
                        intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                        intent.putExtra("task_exec_id", task.getTaskexecId());
                        intent.putExtra("task_id", task.getTaskId());

                        startActivity(intent);
                    } else {
                        // Any other unfinished type opens vacant inspection with task_type 1002,
                        // plus its vacantGrade and its task content.
                        Intent intent = new Intent(getActivity(), VacatInspectionUnitActivity.class);
                        // Same check on params; the key here is "projectid".
                        putProjectId(intent, "projectid");
                        intent.putExtra("vacantGrade", task.getVacantGrade());
                        intent.putExtra("title", task.getTaskName());
                        intent.putExtra("taskcontent", task.getTaskContent());
                        intent.putExtra("task_type", 1002);
                        intent.putExtra("is_finish", task.isSupervisionTaskCompleted());
                        intent.putExtra("task_exec_id", task.getTaskexecId());
                        intent.putExtra("task_id", task.getTaskId());

                        startActivity(intent);
                    }
                }
            }
        });
        return taskAdapter;
    }

    /**
     * Puts the stored params' projectId under the given extra key, only when params hold a
     * non-null one.
     */
    private void putProjectId(Intent intent, String key) {
        Object projectId = params != null ? params.get("projectId") : null;
        if (projectId != null) {
            intent.putExtra(key, projectId.toString());
        }
    }

    @Override
    public TaskListPresenter createPresenter() {
        // Built without the activity, unlike the presenter that onCreate assigns afterwards.
        return new TaskInfoListPresenter2(new TaskInfoTypeRepository(), this);
    }
}
