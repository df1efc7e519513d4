/*
 * Loads the interview task details for a room and task execution, and saves an interview
 * evaluation back through saveCheckRecord. Each request publishes its outcome to its own
 * SingleLiveEvent, and either request's errorMsg goes to the inherited netError. Callers observe
 * getTaskInfo() and getSubmitResult() and trigger loadTaskInfo or submitData.
 */
package com.galnodor.moudule_butler_task.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.moudule_butler_task.entity.InterViewTaskInfoResponse
import com.galnodor.workorder.api.bean.TaskResponse
import app.api.getTaskApi

/**
 * @Description: 访谈任务信息ViewModel
 */
class InterviewTaskInfoViewModel : BaseViewModel() {
    private val taskInfo = SingleLiveEvent<InterViewTaskInfoResponse>()
    fun getTaskInfo() = taskInfo

    fun loadTaskInfo(checkRoomId: String?, taskexecId: String?) {
        request(apiCall = {
            getTaskApi().getInterviewTaskInfo(
                hashMapOf(
                    "checkRoomId" to checkRoomId,
                    "taskexecId" to taskexecId
                ) as Map<String, String>
            )
        }, onSuccess = { response ->
            getTaskInfo().value = response
        }, onError = {
            netError.value = it.errorMsg
        })
    }

    /**
     * Only ever set to true, after a successful save, so a failed save leaves it untouched and
     * reports through netError instead.
     */
    private val submitResult = SingleLiveEvent<Boolean>()
    fun getSubmitResult() = submitResult

    fun submitData(
        isValidInterview: Int,
        interviewEvaluate: String,
        taskexecRecdId: String,
        taskId: String,
        currentUserAccount: String,
        checkRoomId: String,
        taskexecId: String
    ) {
        // Every argument except taskexecRecdId is always sent, so the map starts with these six
        // keys.
        taskRequest(block = {
            val params = hashMapOf<String, Any>(
                "isValidInterview" to isValidInterview,
                "interviewEvaluate" to interviewEvaluate,
                "taskId" to taskId,
                "currentUserAccount" to currentUserAccount,
                "checkRoomId" to checkRoomId,
                "taskexecId" to taskexecId
            )
            // 记录ID为空时不上传
            if (taskexecRecdId.isNotEmpty()){
                // An empty taskexecRecdId leaves the key out entirely: for example, "" sends six
                // keys, while a non-empty id sends seven.
                params["taskexecRecdId"] = taskexecRecdId
            }
            getTaskApi().saveCheckRecord(params)
        }, success = { it: TaskResponse ->
            getSubmitResult().value = true
        }, error = {
            netError.value = it.errorMsg
        })
    }


}
