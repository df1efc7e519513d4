/*
 * Pairs one CheckItemByRecdIdModel with a list of InterviewRecordEntity records; declared
 * Serializable.
 */
package com.galnodor.moudule_butler_task.entity

import java.io.Serializable

data class InterViewTaskInfoResponse(
    val checkItemByRecdId: CheckItemByRecdIdModel,
    val taskExecInterviewRecordOutVos: List<InterviewRecordEntity>
) : Serializable
