package com.galnodor.moudule_butler_task.entity

/**
 * With no constructor, fields stay null until set. Unlike RecordTypeContentModel, this class is
 * not Serializable.
 */
class RecordTypeContentEntity {
    var interviewType: Int? = null
    var interviewContent: String? = null
}
