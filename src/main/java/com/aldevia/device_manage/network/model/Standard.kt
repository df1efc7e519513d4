/*
 * Models one standard of a task as a leaf node for a BaseNode tree adapter. It carries check and
 * confirm settings, value limits, recorded results, task-detail fields and the image upload state.
 * Fields are filled either through the no-arg constructor by setting them one by one, or through
 * the long constructor. isAbnormal compares a measured value against min_value and max_value.
 */
package com.aldevia.device_manage.network.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel
import java.io.Serializable

class Standard : BaseNode, Serializable {

    /**
     * Returning null marks this node as having no children, so the tree never expands it; a new
     * list is never created here.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    //标准对应字段
    var ap: String? = null
    /**
     * check_content, confirm_content and work_order are typed Any, so they can hold any value
     * shape; callers must check the actual type before using them.
     */
    var check_content: Any? = null
    var confirm_content: Any? = null
    var dp_id: String? = null
    var id: String? = null
    var is_check: Int = 0
    var is_confirm: Int = 0
    var is_cover: Int = 0
    var is_error: String? = null
    var is_fault_remark: Int = 0
    var is_others: Int = 0
    var is_show: Int = 0
    var is_upload_image: Int = 0
    var is_work_order: Int = 0
    /**
     * Both limits default to 0.0. A standard whose limits were never set therefore flags every
     * nonzero value as abnormal.
     */
    var max_value: Double = 0.0
    var min_value: Double = 0.0
    var must_upload_image: Int = 0
    var name: String? = null
    var other_member: List<String>? = null
    var result_error: String? = null
    var result_other: String? = null
    var result_right: String? = null
    var rpn: String? = null
    var task_check_result: TaskCheckResult? = null
    var task_info_id: String? = null
    var value_type: Int = 0
    var work_order: Any? = null
    var work_time: Int = 0
    var work_time_unit: Int = 0
    //任务详情增加字段
    /**
     *设备id
     */
    var device_id: String? = null
    /**
     *执行时间
     */
    var work_done_time: String? = null
    /**
     *开始执行时间
     */
    var work_sart_time: String? = null
    var task_collect_no: String? = null
    var task_label: List<TaskLabel>? = null
    /**
     * 上传图片状态， 查看{@link #UPLOAD_STATUS_UNKNOWN}
     */
    var uploadStatus: Int = 0

    /**
     * The STATUS_* codes label the task status groups shown in the left-side titles, with
     * STATUS_TO_INSPECT for data awaiting inspection. The UPLOAD_STATUS_* codes are the values
     * stored in uploadStatus.
     */
    companion object {
        /**
         * 图标数据待查验
         */
        const val STATUS_TO_INSPECT = -1
        /**
         * 左侧待指派title
         */
        const val STATUS_TO_ASSIGN = 1
        /**
         * 左侧待执行title
         */
        const val STATUS_TO_DO = 2
        /**
         * 左侧执行中title
         */
        const val STATUS_DOING = 3
        /**
         * 左侧待确认title
         */
        const val STATUS_TO_CONFIRM = 4
        /**
         * 左侧已确认title
         */
        const val STATUS_CONFIRMED = 5

        const val UPLOAD_STATUS_TO_UPLOAD = 1
        const val UPLOAD_STATUS_UPLOADED = 2
        /**
         * UPLOAD_STATUS_UNKNOWN equals the default of uploadStatus, so an object whose status was
         * never set reads as unknown.
         */
        const val UPLOAD_STATUS_UNKNOWN = 0
    }

    /**
     * Leaves every field at its default, ready for fields to be set one by one.
     */
    constructor()

    /**
     * Sets only the standard fields. device_id, work_done_time, work_sart_time, task_collect_no,
     * task_label and uploadStatus keep their defaults.
     */
    constructor(
        ap: String?,
        check_content: Any?,
        confirm_content: Any?,
        dp_id: String?,
        id: String?,
        is_check: Int,
        is_confirm: Int,
        is_cover: Int,
        is_error: String?,
        is_fault_remark: Int,
        is_others: Int,
        is_show: Int,
        is_upload_image: Int,
        is_work_order: Int,
        max_value: Double,
        min_value: Double,
        must_upload_image: Int,
        name: String?,
        other_member: List<String>?,
        result_error: String?,
        result_other: String?,
        result_right: String?,
        rpn: String?,
        task_check_result: TaskCheckResult?,
        task_info_id: String?,
        value_type: Int,
        work_order: Any?,
        work_time: Int,
        work_time_unit: Int
    ) {
        this.ap = ap
        this.check_content = check_content
        this.confirm_content = confirm_content
        this.dp_id = dp_id
        this.id = id
        this.is_check = is_check
        this.is_confirm = is_confirm
        this.is_cover = is_cover
        this.is_error = is_error
        this.is_fault_remark = is_fault_remark
        this.is_others = is_others
        this.is_show = is_show
        this.is_upload_image = is_upload_image
        this.is_work_order = is_work_order
        this.max_value = max_value
        this.min_value = min_value
        this.must_upload_image = must_upload_image
        this.name = name
        this.other_member = other_member
        this.result_error = result_error
        this.result_other = result_other
        this.result_right = result_right
        this.rpn = rpn
        this.task_check_result = task_check_result
        this.task_info_id = task_info_id
        this.value_type = value_type
        this.work_order = work_order
        this.work_time = work_time
        this.work_time_unit = work_time_unit
    }

    /**
     * 是否为异常值
     */
    fun isAbnormal(value: Double): Boolean {
        // The bounds are inclusive. With min 10.0 and max 20.0, the values 10.0 and 20.0 are
        // normal, while 9.9 and 20.1 are abnormal. If min_value exceeds max_value, every value is
        // abnormal. NaN fails both comparisons and so counts as normal.
        return value < min_value || value > max_value
    }
}
