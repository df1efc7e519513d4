/*
 * Fetches the interview room list for a task execution and task, and publishes it through
 * taskUnits, which callers reach via getTaskUnits().
 */
package com.galnodor.moudule_butler_task.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity
import app.api.getTaskApi

/**
 * @Description: 任务单元列表ViewModel
 */
class TaskUnitListViewModel : BaseViewModel() {

    private val taskUnits = SingleLiveEvent<List<TaskUnitEntity>>()

    fun getTaskUnits() = taskUnits

    /**
     * Either id is put in the map even when null, and on failure it is the error's message
     * property, not errorMsg, that reaches netError.
     */
    fun loadTaskUnits(taskexecId: String?, taskId: String?) {
        request(apiCall = {
            getTaskApi().fetchInterviewRoomList(
                hashMapOf("taskexecId" to taskexecId, "taskId" to taskId) as Map<String, Any>
            )
        }, onSuccess = {
            getTaskUnits().value = it
        }, onError = {
            netError.value = it.message
        })
    }
}
