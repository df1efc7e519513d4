/*
 * Serializable check-item record: interview validity flag, evaluation, standard, content, planned
 * end time and record id.
 */
package com.galnodor.moudule_butler_task.entity

import java.io.Serializable

data class CheckItemByRecdIdModel(
    val isValidInterview: Int,
    val interviewEvaluate: String,
    val taskStandard: String,
    val taskContent: String,
    val taskPlanEndTime: String,
    val taskexecRecdId: String
) : Serializable
