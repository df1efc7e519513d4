/*
 * Fetches the interview records for one room and task execution and publishes them through
 * interviewRecords. Callers observe getInterviewRecords() and trigger loadInterviewRecords, and a
 * failed request posts its errorMsg to the inherited netError instead.
 */
package com.galnodor.moudule_butler_task.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity
import app.api.getTaskApi

/**
 * @Description: 访谈记录ViewModel
 */
class InterviewRecordViewModel : BaseViewModel() {

    private val interviewRecords = SingleLiveEvent<List<InterviewRecordEntity>>()

    fun getInterviewRecords() = interviewRecords

    /**
     * Both ids go into the request map under their own keys even when null, because the cast to
     * Map<String, String> is unchecked and does not reject null values.
     */
    fun loadInterviewRecords(checkRoomId: String?, taskexecId: String?) {
        request(apiCall = {
            getTaskApi().getCheckRecords(
                hashMapOf(
                    "checkRoomId" to checkRoomId,
                    "taskexecId" to taskexecId
                ) as Map<String, String>
            )
        }, onSuccess = { records ->
            getInterviewRecords().value = records
        }, onError = {
            netError.value = it.errorMsg
        })
    }
}
