package com.galnodor.moudule_butler_task.entity

import java.io.Serializable

/**
 * With no constructor, fields stay null until set. Like RecordTypeContentModel, this class is
 * Serializable.
 */
class RecordTypeContentEntity : Serializable {
    var interviewType: Int? = null
    var interviewContent: String? = null
}
