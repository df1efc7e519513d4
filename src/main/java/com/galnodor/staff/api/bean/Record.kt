/*
 * Holds one task entry: time strings, status, type and task codes, content, project and location,
 * member accounts, current server time and a nested SourceDetail. It implements Serializable.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

data class Record(
    val endTime: String,
    val sourceDetail: SourceDetail,
    val startTime: String,
    val status: String,
    val taskCode: String,
    val taskType: String,
    val content: String,
    val projectName: String,
    val locationCode: String,
    val locationName: String,
    val memberAccounts: List<String>,
    val projectCode: String,
    val currentServerTime: String
) : Serializable
