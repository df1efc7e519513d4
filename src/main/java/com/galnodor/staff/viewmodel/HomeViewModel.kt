/*
 * Backs the staff home screen: each loader sends one network call through the shared request or
 * oldRequest helper and puts the result into its own one-shot SingleLiveEvent, which the screen
 * reads through a matching getter. Almost every onError is empty, so a failed call leaves the
 * previous value as it was and observers get nothing. Some loaders chain: a successful
 * loadProjects can start loadApprovalNumber, and every successful getTodoTaskInfo starts
 * loadTaskCount. Other loaders write to process-wide stores instead, namely BaseConstant, SpUtils,
 * UserSession, OrganizeCache and TrackingHelper. refreshOfflineSubmitError reads the local
 * database on the calling thread instead of the network.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.common.architect.ext.oldRequest
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.sacunimpcore.organizetree.cache.OrganizeCache
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.api.bean.BannerInfo
import com.galnodor.staff.api.bean.RongHuiTaskNumberResponse
import com.galnodor.staff.api.bean.appService
import com.aldevia.device_manage.http.model.PageParam
import com.galnodor.staff.bean.payment.OaTokenEntity
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.dao.TaskSupervisionSubmitEntityDao
import com.galnodor.workorder.api.bean.WaitHandleTasks
import app.util.UserSession
import app.util.UserInfoUtils
import app.util.ResourceUtils2
import app.util.SpUtils
import app.util.UserUtils
import app.dao.DatabaseManager
import logging.Logger2

class HomeViewModel : BaseViewModel() {
    /**
     * Set only by loadShortCut, with the whole FastEntriesRequest result.
     */
    private var shortCutLiveData = SingleLiveEvent<ShortCutEntity>()

    // 工单代办数量
    private var workOrderCountLiveData = SingleLiveEvent<Int>()

    /**
     * Set only by loadCompletedCount, with the total of KnowledgeNumRequest, and read through
     * getTodoCount.
     */
    private var todoCountLiveData = SingleLiveEvent<Int>()

    // OA未读消息数量
    private var oaUnReadCountLiveData = SingleLiveEvent<Int>()

    // 投诉工单数量
    private var complainCountLiveData = SingleLiveEvent<Int>()

    private var countLiveData = SingleLiveEvent<Int>()

    // 未完成数量
    private var incompleteNumLiveData = SingleLiveEvent<Int>()

    // 任务督导离线提交错误信息
    private var taskOfflineSubmitErrorLiveData = SingleLiveEvent<String>()

    /**
     * Set by loadToBePaidCount from the resourceNum of the payment info, and read through
     * getResourceNum.
     */
    private var resourceNumLiveData = SingleLiveEvent<Int>()

    /**
     * Set by loadServiceToDoNum from getTotalNum of the inspection info.
     */
    private var serviceToDoNumLiveData = SingleLiveEvent<Int>()
    fun getResourceNum(): SingleLiveEvent<Int> {
        return resourceNumLiveData
    }

    //CPU架构
    private fun getOsArch(): String? {
        // The JVM may have no os.arch property, in which case this is null, so the return type is
        // nullable.
        return System.getProperty("os.arch")
    }

    /**
     * 判断当前系统是否为64位
     * @return true 表示是64位系统，false 表示是32位系统
     */
    private fun Is64BitSystem(): Boolean {
        // Any architecture string that contains "64" counts as 64-bit: "aarch64" and "x86_64" give
        // true, "armv7l" gives false. A null property also gives false, because null == true is
        // false.
        return getOsArch()?.contains("64") == true
    }

    /**
     * Loads the member's projects and stores them three ways: the names in
     * BaseConstant.lstProject, the names in preferences under "user_project", and the full items
     * in UserSession.
     */
    fun loadProjects() {
        this.request(
            apiCall = { ProjectsByMemberIdRequest() },
            onSuccess = {
                val projects = it.getItems()
                val projectStr = projects!!.map { project -> project.getName() }
                BaseConstant.lstProject = projectStr
                SpUtils.putList("user_project", projectStr)
                UserSession.saveUserProjects(projects!!)
                if (BaseConstant.lstProject!!.isNotEmpty() && !UserInfoUtils.isLoggedIn()) {
                    loadApprovalNumber()
                }
            },
            onError = { },
            false
        )
    }

    private var rongHuiTaskNumberLiveData = SingleLiveEvent<RongHuiTaskNumberResponse>()
    /**
     * Publishes the whole RongHuiTaskInfoRequest response, not a single count.
     */
    fun loadRongHuiTaskNumber() {
        this.request(
            apiCall = { RongHuiTaskInfoRequest() },
            onSuccess = {
                getRongHuiTaskNumber().value = it
            },
            onError = { }
        )
    }

    fun getRongHuiTaskNumber(): SingleLiveEvent<RongHuiTaskNumberResponse> {
        return rongHuiTaskNumberLiveData
    }

    private var taskNumberLiveData = SingleLiveEvent<Int>()

    /**
     * The response itself is the Int count that gets published. getTodoTaskInfo calls this after
     * its own success.
     */
    fun loadTaskCount() {
        this.request(
            apiCall = { TaskNumberRequest() },
            onSuccess = {
                getTaskCount().value = it
            },
            onError = { }
        )
    }

    fun getTaskCount(): SingleLiveEvent<Int> {
        return taskNumberLiveData
    }

    /**
     * Sends the current user account under the key "currentUserAccount" and reads the incomplete
     * count from the map that comes back.
     */
    fun getTodoTaskInfo() {
        this.request(
            apiCall = {
                val params = hashMapOf<String, Any>("currentUserAccount" to UserInfoUtils.getCurrentUserAccount())
                appService.getTaskInfo(params)
            },
            onSuccess = { map ->
                if (map.containsKey("inCompleteCount")) {
                    // The key is checked first, so a response without "inCompleteCount" publishes
                    // nothing and keeps the old value. loadTaskCount runs in both cases.
                    incompleteNumLiveData.value = map["inCompleteCount"]!!
                }
                loadTaskCount()
            },
            onError = { }
        )
    }

    /**
     * Invokes the token binding and ignores both outcomes, so the caller gets no signal either
     * way.
     */
    fun requestSilently() {
        this.request(
            apiCall = { BindTokenRequest()() },
            onSuccess = { },
            onError = { }
        )
    }

    private var waitHandleTaskLiveData = SingleLiveEvent<WaitHandleTasks>()
    /**
     * Publishes the full WaitHandleTasks response for getWaitHandleTasks observers.
     */
    fun loadWaitHandleTasks() {
        this.request(
            apiCall = { GetWaitHandleTaskInfoRequest()() },
            onSuccess = {
                getWaitHandleTasks().value = it
            },
            onError = { }
        )
    }

    fun getWaitHandleTasks(): SingleLiveEvent<WaitHandleTasks> {
        return waitHandleTaskLiveData
    }

    fun getWorkOrderCount(): SingleLiveEvent<Int> {
        return workOrderCountLiveData
    }

    /**
     * Logs the pending work-order total, then publishes the same total.
     */
    fun loadWorkOrderCount() {
        this.request(
            apiCall = { WorkOrderTaskInfoRequest() },
            onSuccess = {
                Logger2.info("HomeViewModel", "getWorkOrderTaskInfo 工单待处理: " + it.getTotal())
                getWorkOrderCount().value = it.getTotal()
            },
            onError = { },
            false
        )
    }

    /**
     * This is an exact string match against whatever list UserSession last saved. loadUserInfoV2
     * saves resource paths there.
     */
    fun hasPermission(permission: String): Boolean {
        return UserSession.getUserPermissions().contains(permission)
    }

    /**
     * Sends the same request as loadWaitHandleTasks, but both handlers are empty, so no live data
     * changes.
     */
    fun loadPendingTasks() {
        this.request(
            apiCall = { GetWaitHandleTaskInfoRequest()() },
            onSuccess = { },
            onError = { }
        )
    }

    /**
     * Passes the user phone straight to the approval request, without the account resolution that
     * loadApprovalNumber does, and drops the result.
     */
    fun loadPendingApprovals() {
        this.request(
            apiCall = { GetApprovalNumberRequest(UserInfoUtils.getUserPhone())() },
            onSuccess = { },
            onError = { }
        )
    }

    /**
     * 刷新任务督导离线任务提交失败的错误提示
     */
    fun refreshOfflineSubmitError() {
        // 查询离线任务
        val offlineSubmitList = DatabaseManager.getInstance().daoSession.taskSupervisionSubmitEntityDao
            .queryBuilder()
            .where(TaskSupervisionSubmitEntityDao.Properties.SubmitFail.eq(true))
            .list()
        // The query returns every stored submit entity whose SubmitFail is true. A null or empty
        // result clears the message.
        if (offlineSubmitList != null && offlineSubmitList.size > 0) {
            // For example, three failed rows format the resource string with the number 3.
            taskOfflineSubmitErrorLiveData.value = ResourceUtils2.getFormattedString(R.string.offline_task_submit_error_desc, offlineSubmitList.size)
        } else {
            // Publishing null tells observers there is no error to show.
            taskOfflineSubmitErrorLiveData.value = null
        }
    }

    /**
     * 待审批数量
     */
    private var approvalNumberLiveData = SingleLiveEvent<Int>()

    fun getApprovalNumber() = approvalNumberLiveData

    /**
     * An account containing '*' is not sent; the login phone goes in its place. The login phone is also
     * used when there is no account at all.
     */
    fun loadApprovalNumber() {
        // The account to send is resolved before the request, and the apiCall lambda captures it.
        // For the account "ab*c" the login phone is sent; for "abc" the account itself is sent.
        var userAccount: String? = null
        val account = UserInfoUtils.getUserAccount()
        if (account != null) {
            userAccount = if (account.contains('*')) {
                UserInfoUtils.getLoginPhone()
            } else {
                account
            }
            if (userAccount == null) {
                userAccount = UserInfoUtils.getLoginPhone()
            }
        } else {
            userAccount = UserInfoUtils.getLoginPhone()
        }
        // On success only the total is published; errors leave the last count in place.
        this.request(
            apiCall = { GetApprovalNumberRequest(userAccount)() },
            onSuccess = {
                approvalNumberLiveData.value = it.getTotal()
                Logger2.debug("HomeViewModel", "getApprovalNumber: 成功:" + getApprovalNumber())
            },
            onError = { },
            false
        )
    }

    /**
     * 加载部门组织树数据
     */
    fun getDepartmentOrganizeData() {
        // The department tree request runs, but its result is not stored or published here.
        this.request(
            apiCall = { DepartmentOrganizeDataRequest() },
            onSuccess = { },
            onError = { }
        )
    }

    /**
     * 加载项目列表
     */
    fun getProjectList() {
        // Uses the oldRequest helper instead of request. Both handlers are empty.
        this.oldRequest(
            apiCall = { ProjectListRequest() },
            onSuccess = { },
            onError = { }
        )
    }

    /**
     * Holds the whole banner list from loadBanners, replaced each time the call succeeds.
     */
    private var bannerListLiveData = SingleLiveEvent<List<BannerInfo>>()

    fun getBannerList() = bannerListLiveData

    /**
     * 加载banner数据
     */
    fun loadBanners() {
        this.request(
            apiCall = { BannerListRequest()() },
            onSuccess = {
                bannerListLiveData.value = it
            },
            onError = { }
        )
    }

    fun getInCompleteCount(): SingleLiveEvent<Int> {
        return incompleteNumLiveData
    }

    /**
     * 加载投诉工单数量
     */
    fun loadComplainCount() {
        // Publishes getTotal of the complaint info for getComplainCount observers.
        this.request(
            apiCall = { ComplainInfoRequest() },
            onSuccess = {
                complainCountLiveData.value = it.getTotal()
            },
            onError = { }
        )
    }

    fun getComplainCount(): SingleLiveEvent<Int> {
        return complainCountLiveData
    }

    fun getTaskOfflineSubmitErrorLiveData(): SingleLiveEvent<String> {
        return taskOfflineSubmitErrorLiveData
    }

    fun getShortCutLiveData(): SingleLiveEvent<ShortCutEntity> {
        return shortCutLiveData
    }

    /**
     * 加载快捷入口数据
     */
    fun loadShortCut() {
        // Publishes the full FastEntriesRequest result into shortCutLiveData.
        this.request(
            apiCall = { FastEntriesRequest() },
            onSuccess = {
                getShortCutLiveData().value = it
            },
            onError = { }
        )
    }

    /**
     * 加载服务待办总条数
     */
    fun loadServiceToDoNum() {
        this.request(
            apiCall = { InspectionInfoRequest() },
            onSuccess = {
                getServiceToDoNum().value = it.getTotalNum()
            },
            onError = { }
        )
    }

    fun getServiceToDoNum(): SingleLiveEvent<Int> {
        return serviceToDoNumLiveData
    }

    fun loadCompletedCount() {
        this.request(
            apiCall = { KnowledgeNumRequest() },
            onSuccess = {
                todoCountLiveData.value = it.getTotal()
            },
            onError = { }
        )
    }

    fun getTodoCount(): SingleLiveEvent<Int> {
        return todoCountLiveData
    }

    /**
     * 获取OA token
     */
    private var oaTokenLiveData :SingleLiveEvent<OaTokenEntity> = SingleLiveEvent()
    fun loadOaToken() {
        this.request(
            apiCall = { GetOaTokenRequest()() },
            onSuccess = {
                it?.let { that -> oaTokenLiveData.value = that }
            },
            onError = { }
        )
    }

    fun getOaToken():SingleLiveEvent<OaTokenEntity> {
        return oaTokenLiveData
    }

    /**
     * 获取OA未读数量
     */
    fun loadOaUnread(){
        this.request(
            apiCall = { GetOaUnReadNumRequest()() },
            onSuccess = {
                oaUnReadCountLiveData.value = it?.getValue()
            },
            onError = { }
        )
    }

    fun getOaUnreadCount():SingleLiveEvent<Int> {
        return oaUnReadCountLiveData
    }

    /**
     * 加载组织树数据
     */
    fun loadOrganizeTree(){
        // Each successful tree load first sends the tracking event built from it, then replaces
        // the cached tree nodes.
        this.request(
            apiCall = { OrganizationTreeRequest2() },
            onSuccess = {
                saveOrganizeData(it)
                OrganizeCache.getInstance().setTreeNodeData(it)
            },
            onError = { }
        )
    }

    /**
     * Splits the flat node list by level: 1 gives group names, 2 area, 3 company, 4 project. Each
     * list keeps the response order, and nodes at any other level are left out. The event also
     * carries an "abi" label chosen by Is64BitSystem.
     */
    fun saveOrganizeData(organizationTreeListResponse: OrganizeDataBean) {
        val groupName = organizationTreeListResponse.list.filter { it.level == 1 }
            .map { it.name }
        val areaName = organizationTreeListResponse.list.filter { it.level == 2 }
            .map { it.name }
        val companyName = organizationTreeListResponse.list.filter { it.level == 3 }
            .map { it.name }
        val projectName = organizationTreeListResponse.list.filter { it.level == 4 }
            .map { it.name }
        val trackEvent = mapOf(
            "group" to groupName,
            "area" to areaName,
            "company" to companyName,
            "project" to projectName,
            "abi" to if (Is64BitSystem()) "64位" else "32位"
        ) as HashMap<String, Any>
        TrackingHelper.trackMap(trackEvent)
    }

    /**
     * butlerAccount is passed straight to PaymentInfoRequest. Only resourceNum from the reply is
     * published, and getResourceNum reads it.
     */
    fun loadToBePaidCount(butlerAccount: String) {
        this.request(
            apiCall = { PaymentInfoRequest(butlerAccount)() },
            onSuccess = { data ->
                resourceNumLiveData.value = data.resourceNum
            },
            onError = { },
        )
    }

    /**
     * 加载用户信息：the profile's button permissions are stored (UserInfoPermissionConsumer).
     */
    fun loadUserInfo() {
        // Success and error go to the shared UserInfoPermissionConsumer and GetUserInfoErrorLogger
        // handlers, not inline lambdas.
        this.request(
            apiCall = { GetUserInfoRequest()() },
            onSuccess = UserInfoPermissionConsumer,
            onError = GetUserInfoErrorLogger,
            false
        )
    }

    /**
     * 加载用户权限（V2，外部登录）：the mobile UI permissions of the corp permission service, stored
     * by their resource paths, which hasPermission reads.
     */
    fun loadUserInfoV2() {
        // Asks for one page limited to 1000 entries. A missing list saves an empty list, and
        // entries with a null path are dropped before saving.
        this.request(
            apiCall = { appService.getPermissionList(PageParam().apply { limit = 1000 }) },
            onSuccess = { page ->
                UserSession.saveUserPermissions(page.list.orEmpty().mapNotNull { it.path })
            },
            onError = GetUserInfoErrorLogger,
            false
        )
    }

    private var faceRegisteredLiveData = SingleLiveEvent<Boolean>()

    fun getFaceRegistered() = faceRegisteredLiveData

    /**
     * 人脸是否已录入：the face service's stored face of the platform account; none means not
     * registered.
     */
    fun checkFaceRegister() {
        // A null or empty face response gives false, anything else gives true. A failed call
        // publishes nothing.
        this.request(
            apiCall = { appService.fetchFace(UserUtils.getPlatformAccount()) },
            onSuccess = { faceRegisteredLiveData.value = !it.isNullOrEmpty() },
            onError = { },
            false
        )
    }

    companion object
}
