/*
 * Tracks which tasks are selected for assignment and which skill label ids they all share, then
 * sends assignment requests. A task can join the selection only if it shares at least one label
 * with the current shared set. That set is narrowed on each add and rebuilt from scratch on each
 * removal, and device-level check-all toggles go through the same add and remove paths.
 * assignTasks posts the request, and switchMap maps it to the repository call exposed by the
 * result getter.
 */
package com.aldevia.device_manage.vm.task;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.TaskManageRepository;
import com.aldevia.device_manage.ui.task.model.AssignRequest;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 任务指派ViewModel
 */
public class TaskAssignViewModel extends ViewModel {
    private final MutableLiveData<AssignRequest> mAssignTasksTrigger = new MutableLiveData<>();
    private final List<Task> mSelectedTaskList = new ArrayList<>();
    /**
     * Intersection of the label ids of the selected tasks; empty when nothing is selected.
     */
    private final Set<String> mLabelIdSet = new HashSet<>();
    private TaskManageRepository mRepository = new TaskManageRepository();
    private final LiveData<ApiResponse<String>> mAssignTasksResult;

    public TaskAssignViewModel() {
        mAssignTasksResult = Transformations.switchMap(mAssignTasksTrigger, new Function<AssignRequest, LiveData<ApiResponse<String>>>() {
            @Override
            public LiveData<ApiResponse<String>> apply(AssignRequest assignRequest) {
                return mRepository.assignTasks(assignRequest);
            }
        });
    }

    private void calculateLabelRetain() {
        // Recomputes the intersection over the remaining tasks. Whenever the running set is empty,
        // the next task's ids seed it instead of narrowing it; e.g. tasks with labels {a,b} and
        // {b,c} give {b}.
        Set<String> labelIdSet = new HashSet<>();
        for (Task task : mSelectedTaskList) {
            if (labelIdSet.isEmpty()) {
                labelIdSet.addAll(task.getTaskLabelIds());
            } else {
                labelIdSet.retainAll(task.getTaskLabelIds());
            }
        }
        mLabelIdSet.clear();
        mLabelIdSet.addAll(labelIdSet);
    }

    /**
     * 将任务添加到选中的任务列表中
     *
     * @param task 任务
     * @return true添加成功，false添加失败
     */
    public boolean addSelectTask(Task task) {
        // A task already selected (by equals) counts as accepted and is not added twice.
        if (mSelectedTaskList.contains(task)) {
            return true;
        }
        // With no shared labels yet, the task is accepted unconditionally and its labels become
        // the shared set.
        if (mLabelIdSet.isEmpty()) {
            task.setSelected(true);
            mSelectedTaskList.add(task);
            mLabelIdSet.addAll(task.getTaskLabelIds());
            return true;
        } else {
            // 满足与已选中任务至少有一个相同的标签才能添加
            Set<String> labelIdSet = new HashSet<>(mLabelIdSet);
            // E.g. shared {a,b} and task labels {b,c} leave {b}, so the task is added and the
            // shared set shrinks to {b}; task labels {c} leave nothing, so false is returned and
            // nothing changes.
            labelIdSet.retainAll(task.getTaskLabelIds());
            if (!labelIdSet.isEmpty()) {
                mLabelIdSet.retainAll(labelIdSet);
                task.setSelected(true);
                mSelectedTaskList.add(task);
                return true;
            } else {
                return false;
            }
        }
    }

    public void assignTasks(AssignRequest request) {
        mAssignTasksTrigger.postValue(request);
    }

    public LiveData<ApiResponse<String>> getAssignTasksResult() {
        return mAssignTasksResult;
    }

    /**
     * Returns the live set, so a caller that modifies it changes the selection rules.
     */
    public Set<String> getLabelIdSet() {
        return mLabelIdSet;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Task> getSelectedTaskList() {
        return mSelectedTaskList;
    }

    /**
     * 从选中的任务列表中移除指定任务
     *
     * @param task 任务
     */
    public void removeSelectTask(Task task) {
        task.setSelected(false);
        mSelectedTaskList.remove(task);
        calculateLabelRetain();
    }

    /**
     * 设置设备下的任务选中状态
     *
     * @param deviceTaskSpace 设备任务空间
     * @param isCheckAll      设备是否被全选
     */
    public void setDeviceTaskSelectStatus(TaskSpaceDevice deviceTaskSpace, boolean isCheckAll) {
        // isCheckAll is the device's current state. When it is true every task is deselected, and
        // the label set is recomputed after each removal.
        if (isCheckAll) {
            for (Task task : deviceTaskSpace.getTaskList()) {
                removeSelectTask(task);
            }
            deviceTaskSpace.setSelected(false);

        } else {
            // The device counts as selected only if every one of its tasks was accepted; rejected
            // tasks stay unselected.
            boolean isAllChecked = true;
            for (Task task : deviceTaskSpace.getTaskList()) {
                if (!addSelectTask(task)) {
                    isAllChecked = false;
                }
            }
            deviceTaskSpace.setSelected(isAllChecked);
        }
    }
}
