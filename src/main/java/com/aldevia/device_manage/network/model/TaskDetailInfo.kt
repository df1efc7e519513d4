/*
 * Holds one task's detail as returned by the receive-tasks call. Gson maps each snake_case JSON
 * key to a camelCase property through SerializedName. The task carries device and project ids,
 * planned and actual times, overall status, check and sign-off flags, labels, a fault reason list
 * and the Standard items to carry out. The long constructor sets every field except isCheck,
 * isConfirm and questionFaultReasonList, which keep their defaults.
 */
package com.aldevia.device_manage.network.model

import com.aldevia.device_manage.ui.knowledge.model.TaskLabel
import com.google.gson.annotations.SerializedName

class TaskDetailInfo {
    /**
     * 实际结束时间
     */
    @SerializedName("real_work_end_time")
    var realWorkEndTime: String? = null
    /**
     * 实施单信息列表
     */
    @SerializedName("standard_list")
    var standardList: MutableList<Standard>? = null

    @SerializedName("dt_id")
    var dtId: String? = null

    @SerializedName("maintenance_id")
    var maintenanceId: String? = null

    @SerializedName("device_name")
    var deviceName: String? = null
    /**
     * 质保程度
     */
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("device_no")
    var deviceNo: String? = null

    @SerializedName("task_collect_no")
    var taskCollectNo: String? = null

    @SerializedName("space_id")
    var spaceId: String? = null
    /**
     * 项目ID
     */
    @SerializedName("project_id")
    var projectId: String? = null
    /**
     * 质保标签信息
     */
    @SerializedName("task_label")
    var taskLabel: MutableList<TaskLabel>? = null

    /**
     * Planned and actual times are kept as raw strings. Nothing here parses or validates them, so
     * any format handling falls to callers.
     */
    @SerializedName("plan_end_dt")
    var planEndDt: String? = null
    /**
     * 整个任务执行状态
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("device_id")
    var deviceId: String? = null
    /**
     * 实际开始时间
     */
    @SerializedName("real_work_start_time")
    var realWorkStartTime: String? = null

    @SerializedName("plan_start_dt")
    var planStartDt: String? = null

    @SerializedName("qrcode_no")
    var qrcodeNo: String? = null

    @SerializedName("receive_by")
    var receiveBy: String? = null
    /**
     * 是否呼叫AI核验
     */
    @SerializedName("is_check")
    var isCheck: Int = 0
    /**
     * 是否呼叫会签
     */
    @SerializedName("is_confirm")
    var isConfirm: Int = 0

    @SerializedName("guide_desc")
    var guideDesc: String? = null

    /**
     * 故障清单
     */
    @SerializedName("question_fault_reason_list")
    var questionFaultReasonList: List<FaultReason>? = null

    /**
     * Fields absent from the JSON keep these defaults, so missing numeric flags such as status,
     * type, isCheck and isConfirm read as 0, and missing lists read as null.
     */
    constructor() {}

    /**
     * standardList and taskLabel are stored as the given references, so later changes to those
     * lists through the caller's reference also show up here.
     */
    constructor(
        deviceId: String?,
        deviceName: String?,
        dtId: String?,
        deviceNo: String?,
        guideDesc: String?,
        maintenanceId: String?,
        planEndDt: String?,
        planStartDt: String?,
        projectId: String?,
        qrcodeNo: String?,
        realWorkEndTime: String?,
        realWorkStartTime: String?,
        receiveBy: String?,
        spaceId: String?,
        status: Int,
        taskCollectNo: String?,
        standardList: MutableList<Standard>?,
        taskLabel: MutableList<TaskLabel>?,
        type: Int
    ) {
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.dtId = dtId
        this.deviceNo = deviceNo
        this.guideDesc = guideDesc
        this.maintenanceId = maintenanceId
        this.planEndDt = planEndDt
        this.planStartDt = planStartDt
        this.projectId = projectId
        this.qrcodeNo = qrcodeNo
        this.realWorkEndTime = realWorkEndTime
        this.realWorkStartTime = realWorkStartTime
        this.receiveBy = receiveBy
        this.spaceId = spaceId
        this.status = status
        this.taskCollectNo = taskCollectNo
        this.standardList = standardList
        this.taskLabel = taskLabel
        this.type = type
    }
}
