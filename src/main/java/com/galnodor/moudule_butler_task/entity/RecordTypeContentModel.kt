/*
 * Immutable pair of an interview type code and its content, both non-null.
 */
package com.galnodor.moudule_butler_task.entity

import java.io.Serializable

data class RecordTypeContentModel(
    val interviewType: Int,
    val interviewContent: String
) : Serializable
