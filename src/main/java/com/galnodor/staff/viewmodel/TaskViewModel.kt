/*
 * Backs a task list screen: it pages task records from the app service, loads the project list,
 * grabs and confirms work orders, fetches work-order detail and converts records to TaskShow.
 * Results reach the UI through the SingleLiveEvent fields, and errors go to a failed list state or
 * a toast. A successful grabOrder calls checkDetail, so it publishes loadingLiveData and then,
 * once the detail returns, orderDetailLiveData. The only mutable state is pageNum, which
 * successive loadData calls share.
 */
package com.galnodor.staff.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.network.ListDataUiState
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity
import com.galnodor.staff.api.bean.Record
import com.galnodor.staff.api.bean.SourceDetail
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.api.bean.workOrderApi
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity
import com.zallato.parkcontrol.manager.UserManager
import com.aldevia.device_manage.network.model.TaskDetailInfo
import com.aldevia.device_manage.repo.TaskManageRepository
import com.aldevia.device_manage.ui.login.bean.UserInfo
import com.aldevia.device_manage.ui.task.model.TaskShow
import app.util.ToastUtils2
import app.util.UserInfoUtils
import app.imagepicker.WorkOrderCache

class TaskViewModel : BaseViewModel() {

    private val taskRepository = TaskManageRepository()

    /**
     * Next page to request. It starts at 1, is reset on refresh and only advances after a
     * successful load, so a failed load asks for the same page again.
     */
    private var pageNum = 1

    /**
     * 任务列表
     */
    val listLiveData = SingleLiveEvent<ListDataUiState<Record>>()

    /**
     * 单据接单
     */
    val loadingLiveData = SingleLiveEvent<Boolean>()

    val orderDetailLiveData = SingleLiveEvent<WorkOrderDetailEntity>()
    /**
     * 项目列表
     */
    val projectListLiveData = SingleLiveEvent<List<TaskProjectEntity>>()

    private val taskDetailLiveData = SingleLiveEvent<TaskDetailInfo>()

    /**
     * Writes the account, page size and page number into the caller's map in place. For example, a
     * refresh sends pageNum 1, and on success pageNum becomes 2, so the next non-refresh call asks
     * for page 2.
     */
    fun loadData(isRefresh: Boolean, params: MutableMap<String, Any?>) {
        if (isRefresh) {
            pageNum = 1
        }
        params["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        params["pageSize"] = 10
        params["pageNum"] = pageNum
        request({ appService.getTask(params) }, {
            pageNum += 1
            listLiveData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.records,
                total = it.total
            )
        }, {
            val empty = mutableListOf<Record>()
            // On failure isRefresh comes from pageNum == 1, not from the argument: a failed first
            // page reports a refresh, while a failed later page reports false with an empty list.
            listLiveData.value = ListDataUiState(
                isSuccess = false,
                isRefresh = pageNum == 1,
                listData = empty
            )
        })
    }

    /**
     * Only "2" is rewritten, to "-1"; every other status passes through unchanged.
     */
    fun normalizeStatus(status: String): String {
        return if (status == "2") "-1" else status
    }

    /**
     * Maps a numeric status to a task type: 1→1, 2→3, 4→2, 5→5. Because 1 and 2 are matched first,
     * the type-3 branch only yields 8 for status 3. A null or non-numeric status, or any other
     * value, gives 0.
     */
    fun statusToTaskType(sourceDetail: SourceDetail): Int {
        val status = sourceDetail.status
        if (status != null) {
            val s: Int = status.toIntOrNull() ?: return 0
            val type = sourceDetail.type
            return if (s == 1) 1
                else if (s == 2) 3
                    else if (s == 4) 2
                        else if (s == 5) 5
                            else if (type == 3 && (s == 1 || s == 2 || s == 3)) 8 else 0
        }
        return 0
    }

    /**
     * 查询工单详情
     */
    fun checkDetail(item: Record) {
        // The request identifies the work order and the current user; the phone rules below recur
        // in grabOrder and confirmWorkOrder.
        val body = hashMapOf<String, Any>()
        body["workOrderCode"] = item.sourceDetail.workOrderCode
        body["dispatchTimeLimit"] = item.sourceDetail.dispatchTimeLimit
        body["currentUserMemberId"] = UserManager.getInstance().uid
        body["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        body["currentUserName"] = UserInfoUtils.getUserName()
        val userPhone = UserInfoUtils.getUserPhone()
        // The stored phone is sent unless it is null, empty or contains '*'. In those cases the
        // login phone is sent instead, so for example "138****0000" is replaced.
        if (userPhone != null && userPhone != "")
        {
            body["currentUserPhone"] = userPhone
            // a masked phone number is replaced by the login phone
            if (userPhone.indexOf('*') != -1)
            {
                body["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        }
        else
        {
            body["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        request({workOrderApi.checkOrderDetail(body)}, {
            // The detail entity gets the dispatch time limit that was sent with the request, taken
            // from the record, turned into text.
            it.dispatchTimeLimit = if (body.containsKey("dispatchTimeLimit")) {
                body.get("dispatchTimeLimit").toString()
            } else {
                ""
            }
            orderDetailLiveData.value = it
        },{
            // On failure the server's error message is shown; orderDetailLiveData is not emitted.
            ToastUtils2.showShortToast(it.errorMsg)
        })
    }


    /**
     * 查询项目列表
     */
    fun loadProjects() {
        val params = hashMapOf<String, Any>()
        params["currentUserAccount"] = UserInfoUtils.getUserAccount().toString()
        // A failure is ignored, so observers of projectListLiveData get no value at all.
        request({ appService.getTaskProjectList(params) }, {
            projectListLiveData.value = it
        }, {
        })
    }

    /**
     * 抢单
     */
    fun grabOrder(item: Record) {
        // The current account and the receiving account are the same, so the order is grabbed for
        // the logged-in user, with mode "0".
        val body = hashMapOf<String, Any>()
        body["currentAccount"] = WorkOrderCache.getAccountPrefixUpper()
        body["receiveAccount"] = WorkOrderCache.getAccountPrefixUpper()
        body["projectCode"] = item.sourceDetail.projectCode
        body["workOrderCode"] = item.sourceDetail.workOrderCode
        body["mode"] = "0"
        body["dispatchTimeLimit"] = item.sourceDetail.dispatchTimeLimit
        body["currentUserMemberId"] = UserManager.getInstance().uid
        body["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        body["currentUserName"] = UserInfoUtils.getUserName()
        val userPhone = UserInfoUtils.getUserPhone()
        if (userPhone != null && userPhone != "")
        {
            body["currentUserPhone"] = userPhone
            if (userPhone.indexOf('*') != -1)
            {
                body["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        }
        else
        {
            body["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        // The answer carries no data ({"code":0,"data":null}): the success takes a nullable value.
        request<Any?>({ workOrderApi.grabOrder(body) }, {
            // Success first signals loadingLiveData and then fetches the detail, which later
            // arrives through orderDetailLiveData.
            loadingLiveData.value = true
            checkDetail(item)
        }, {
            // On failure a fixed message is shown, not the server's error.
            ToastUtils2.showShortToast("抢单失败")
        })
    }

    /**
     * Both flags are always "Y". A null type or code is left out of the body rather than sent as
     * null.
     */
    fun confirmWorkOrder(workOrderType: String?, workOrderCod: String?) {
        val confirmBody = hashMapOf<String, Any>()
        confirmBody["isValetConfirmation"] = "Y"
        confirmBody["isProcessingCompleted"] = "Y"
        if (workOrderType != null)
            confirmBody["workOrderType"] = workOrderType
        if (workOrderCod != null)
            confirmBody["workOrderCode"] = workOrderCod
        confirmBody["currentUserMemberId"] = UserManager.getInstance().uid
        confirmBody["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        confirmBody["currentUserName"] = UserInfoUtils.getUserName()
        val userPhone = UserInfoUtils.getUserPhone()
        if (userPhone != null && userPhone != "")
        {
            confirmBody["currentUserPhone"] = userPhone
            if (userPhone.indexOf('*') != -1)
            {
                confirmBody["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        }
        else
        {
            confirmBody["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        request<Any?>({ workOrderApi.workOrderConfirmation(confirmBody) },{
            ToastUtils2.showShortToast("工单已确认")
            // The bus event carries an empty payload, so it only tells listeners of
            // "refresh_workorder_mylist" to reload.
            LiveEventBus
                .get<Any>("refresh_workorder_mylist")
                .post("")
        },{
            // Nothing is posted on failure; only the error message is shown.
            ToastUtils2.showShortToast(it.errorMsg)
        })
    }

    /**
     * Turns a two-letter type code into a display label; an unknown code gives an empty string.
     */
    fun getTypeName(type:String):String{
        return  when (type) {
            "DE" -> "设备设施"
            "EN" -> "能耗"
            "GD" -> "工单"
            "GJ" -> " 管家任务"
            "RX" -> "融慧现场"
            "RY" -> "融慧远程"
            else -> ""
        }
    }

    /**
     * Only "0", "1" and "2" have labels; any other status gives an empty string.
     */
    fun getStatusName(status: String): String {
        return when (status) {
            "0" -> {
                "任务池"
            }
            "1" -> {
                "处理中"
            }
            "2" -> {
                "已完成"
            }
            else -> {
                ""
            }
        }
    }

    //将任务对象转TaskShow
    fun toTaskShow(item: Record): TaskShow  {
        // A record without sourceDetail yields a TaskShow with its default values.
        val taskShow = TaskShow()
        if (item.sourceDetail == null)
        {
            return taskShow
        }
        taskShow.space_id = item.sourceDetail.spaceId
        taskShow.check_result = item.sourceDetail.checkResult
        taskShow.is_available = 1
        taskShow.period_name = item.sourceDetail.periodName
        taskShow.plan_end_dt = item.sourceDetail.planEndDt
        taskShow.plan_start_dt = item.sourceDetail.planStartDt
        taskShow.project_id = item.sourceDetail.projectId
        taskShow.real_work_end_time =  item.sourceDetail.realWorkEndTime
        taskShow.real_work_start_time = item.sourceDetail.realWorkStartTime
        taskShow.real_work_submit_time = item.sourceDetail.real_work_submit_time
        taskShow.work_done_time = item.sourceDetail.work_done_time
        taskShow.receive_by = item.sourceDetail.taskOverviewId
        taskShow.receive_by_name = item.sourceDetail.receiverName
        taskShow.space_name = item.sourceDetail.spaceName
        // A non-numeric status becomes 0.
        taskShow.status = item.sourceDetail.status.toIntOrNull() ?: 0
        taskShow.status_desc = item.sourceDetail.statusDesc
        taskShow.task_collect_name = item.sourceDetail.taskCollectName
        taskShow.qrcode_no_list = item.sourceDetail.deviceQrcodeList
        taskShow.task_collect_no = item.sourceDetail.taskCollectNo
        taskShow.time_limit = item.sourceDetail.timeLimit
        taskShow.type = item.sourceDetail.type
        // is_available, candelete and form_type are fixed values here, not read from the record.
        taskShow.candelete = 0
        taskShow.form_type = 0
        // loginUser is set only when current user info exists; otherwise it keeps its default.
        if (UserInfo.getCurrentUserInfo() != null)
            taskShow.loginUser = UserInfo.getCurrentUserInfo()?.id
        return taskShow
    }
}
