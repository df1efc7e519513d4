/*
 * Holds one interview record from a task execution as read-only properties: task and package
 * identifiers, room and building location, interview details, picture and audio lists, and user
 * fields, with userType as the only number.
 */
package com.galnodor.moudule_butler_task.entity

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy compare or copy every constructor property, lists
 * included; serializing throws NotSerializableException if any recordTypeContent element isn't
 * Serializable.
 */
data class TaskExecInterviewRecordOutVosModel(
    val createTime: String,
    val updateTime: String,
    val updateBy: String,
    val currentUserAccount: String,
    val currentUserName: String,
    val currentUserPhone: String,
    val projectCodes: String,
    val taskId: String,
    val taskexecRecdId: String,
    val taskexecId: String,
    val taskpkgCode: String,
    val taskpkgName: String,
    val taskCode: String,
    val taskName: String,
    val recordTypeContent: List<RecordTypeContentModel>,
    val score: String,
    val taskpkgProject: String,
    val taskpkgProjectName: String,
    val taskpkgOwner: String,
    val taskpkgOwnerName: String,
    val checkRoomId: String,
    val checkRoomName: String,
    val checkRoomIdYr: String,
    val checkRoomNameYr: String,
    val buildingId: String,
    val buildingName: String,
    val interviewAddress: String,
    val interviewType: String,
    val interviewTypeName: String,
    val intervieweeInfo: String,
    val interviewContent: String,
    val createdTicketCount: String,
    val taskPertimeCompletedTime: String,
    val subtaskExecStatus: String,
    val recordExecutor: String,
    val listPicUrl: List<String>,
    val audioInfo: List<String>,
    val userType: Int,
    val userName: String,
    val userType1: String,
    val userType2: String,
    val userType3: String,
    val userType4: String,
    val userType5: String,
    val userType6: String,
    val userType7: String,
    val userType8: String,
    val userType9: String,
    val userAccount: String
) : Serializable
