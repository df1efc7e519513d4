/*
 * Shows one status tab of a paged task list and routes taps on its cards to detail screens,
 * Flutter pages, scanners and work-order dialogs. The tab code comes from the "status" argument.
 * Every load goes through mViewModel.loadData with a map from buildRequestParams. That map merges
 * the parent's base query parameters with the status, a page size of 10 and the current user id.
 * Results come back on listLiveData into renderListState, which reports the total to the parent
 * and fills the adapter. Device-check tasks go through a scan flow: startScanCheck remembers the
 * record and its QR codes, onActivityResult handles request 1001, and handleQrCodeResult writes
 * the shared Constant scan fields before opening the task handle screen.
 */
package com.galnodor.staff.home.fragment

import adapter.TaskCardAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.ClipboardUtils
import app.util.DateUtils
import app.util.PermissionUtils2
import app.util.ToastUtils2
import loadstatus.EmptyLoadStatus
import com.jeremyliao.liveeventbus.LiveEventBus
import loadservice.LoadService
import loadservice.LoadServiceProvider
import com.galnodor.base.architecture.network.ListDataUiState
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.architect.ext.attachLoadService
import com.galnodor.common.architect.ext.bindLoadMore
import com.galnodor.common.architect.ext.finishListLoad
import com.galnodor.common.architect.ext.setupRecyclerView
import com.galnodor.common.architect.ext.setupSwipeRefresh
import com.galnodor.common.architect.ext.showSuccessState
import com.galnodor.common.widget.DefineLoadMoreView
import com.galnodor.moudule_butler_task.activity.BuildingListActivity
import com.galnodor.moudule_butler_task.activity.TaskInterviewProgressActivity
import com.galnodor.moudule_butler_task.activity.TaskInterviewUnderwayActivity
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity
import com.galnodor.moudule_butler_task.activity.TaskUnitSelectActivity
import com.galnodor.moudule_butler_task.activity.VacatInspectionUnitActivity
import com.galnodor.staff.FlutterMainActivity
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.api.bean.Record
import com.galnodor.staff.api.bean.SourceDetail
import com.galnodor.staff.api.bean.TaskEntityConverter
import com.galnodor.staff.databinding.FragmentTaskListBinding
import com.galnodor.staff.viewmodel.TaskViewModel
import com.galnodor.workorder.activity.WorkOrderDetailActivity
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity
import com.galnodor.workorder.dialog.FollowUpDialog
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog
import com.galnodor.workorder.dialog.WorkOrderReceiveDialog
import com.galnodor.workorder.dialog.WorkOrderReplyDialog
import com.galnodor.workorder.dialog.WorkOrderResultDialog
import com.galnodor.workorder.dialog.WorkOrderSendDialog
import com.galnodor.workorder.dialog.WorkOrderUrgeDialog
import com.zallato.parkcontrol.manager.UserManager
import com.aldevia.device_manage.constant.Constant
import com.aldevia.device_manage.event.RefreshDataEvent
import com.aldevia.device_manage.ui.login.bean.UserInfo
import com.aldevia.device_manage.ui.scan.DeviceQrCode
import com.aldevia.device_manage.ui.scan.ScanCodeActivity
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity
import com.aldevia.device_manage.ui.task.check.init.TaskCheckInitActivity
import com.aldevia.device_manage.utils.DateUtil
import com.aldevia.device_manage.vm.task.TaskManagerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 任务列表 Fragment
 *
 * 只做路由、点击事件，列表渲染走 renderListState，
 * 所有请求构建走 buildRequestParams，
 * 状态统一走 normalizeStatus。
 */
class TaskListFragment2 : BaseCommonFragment<TaskViewModel, FragmentTaskListBinding>() {

    // region 字段
    private val adapter by lazy { TaskCardAdapter(arrayListOf(), status) }

    /**
     * Created in initView by attachLoadService. Its retry callback switches back to the success
     * state and reloads, and renderListState and lazyLoadData also use it.
     */
    private lateinit var loadSir: LoadService<*>
    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var httpClient: LoadServiceProvider
    private lateinit var taskManagerViewModel: TaskManagerViewModel
    /**
     * Assigned only in onAttach, and only when the parent fragment implements
     * BaseQueryParamsProvider. buildRequestParams, getEmptyHint and renderListState all read it,
     * so they depend on that parent.
     */
    private lateinit var listener: BaseQueryParamsProvider

    /**
     * Tab code: "0", "1" or "2" drive the empty-state text, "0" alone triggers lazyLoadData and
     * picks the pool detail type. The lazy adapter receives this value, and it is first touched in
     * initView after status is read from the arguments.
     */
    var status: String = ""
        private set

    /**
     * The record whose scan is in progress. It is set by startScanCheck and read back in
     * handleQrCodeResult after the scanner returns.
     */
    private var currentRecord: Record? = null
    /**
     * QR codes allowed for the current record. A scanned code must be in this list before its
     * space is accepted.
     */
    private var deviceQrCodeList: ArrayList<String> = arrayListOf()
    // endregion

    companion object {
        // Stores taskType under the "status" key, which initView reads back into status.
        fun newInstance(taskType: String): TaskListFragment2 {
            val fragment = TaskListFragment2()
            val bundle = Bundle()
            bundle.putString("status", taskType)
            fragment.arguments = bundle
            return fragment
        }
    }

    // region 渲染列表
    private fun renderListState(state: ListDataUiState<Record>) {
        // Passes this tab's status and the total count of the state to the parent so it can show a
        // count on the tab.
        listener.updateBadge(status, state.total)

        // Empty-state text is computed on every call, so it follows the keyword currently held by
        // the parent.
        finishListLoad(
            data = state,
            baseQuickAdapter = adapter,
            loadService = loadSir,
            recyclerView = mViewBind.recyclerView,
            swipeRefreshLayout = mViewBind.swipeRefresh,
            emptyContent = getEmptyHint()
        )
    }
    // endregion

    // region LiveData 观察者
    override fun createObserver() {
        // These three observers connect view-model output to rendering, reloading and detail
        // navigation, and all are bound to viewLifecycleOwner.
        mViewModel.listLiveData.observe(viewLifecycleOwner) { renderListState(it) }
        mViewModel.loadingLiveData.observe(viewLifecycleOwner) { onReloadSignal(it) }
        mViewModel.orderDetailLiveData.observe(viewLifecycleOwner) { openWorkOrderDetail(it) }
        // This observer is tied to viewLifecycleOwner, so it stops delivering once this
        // fragment's view is gone.
        LiveEventBus.get("refresh_workorder_mylist", String::class.java)
            .observe(viewLifecycleOwner) { onRefreshEvent(it) }
    }

    /**
     * The Boolean is not read. Any emission on loadingLiveData starts a load with true as the
     * first argument and fresh parameters.
     */
    private fun onReloadSignal(signal: Boolean?) {
        mViewModel.loadData(true, buildRequestParams())
    }

    /**
     * Receives the detail requested by the "GD" item click (mViewModel.checkDetail) and opens
     * WorkOrderDetailActivity with it.
     */
    private fun openWorkOrderDetail(entity: WorkOrderDetailEntity) {
        val intent = Intent(requireActivity(), WorkOrderDetailActivity::class.java)
        // Tab "0" opens the detail as "workorderpool". Every other tab opens it as "mylist".
        val type = if (status == "0") "workorderpool" else "mylist"
        val bundle = Bundle()
        bundle.putString("type", type)
        // The dispatch time limit is only sent for the pool. For example, on tab "1" the extra
        // "timelimit" is "".
        bundle.putString("timelimit", if (type == "workorderpool") entity.dispatchTimeLimit else "")
        bundle.putSerializable("entity", entity)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The event payload is ignored. Any post on "refresh_workorder_mylist" reloads this tab with
     * current parameters.
     */
    private fun onRefreshEvent(event: String?) {
        mViewModel.loadData(true, buildRequestParams())
    }

    /**
     * Public entry for outside callers. When the view model is not initialized yet, the call does
     * nothing instead of failing.
     */
    fun refreshList() {
        if (isViewModelInitialized()) {
            mViewModel.loadData(true, buildRequestParams())
        }
    }
    // endregion

    // region 辅助
    private fun getEmptyHint(): String {
        // A missing or non-String "keyWord" counts as empty, which picks the pull-to-refresh hint
        // over the no-match text. A status other than "0", "1" or "2" gives "".
        val keyword = listener.getBaseQueryParams()["keyWord"] as? String ?: ""
        return when (status) {
            "0" -> if (keyword.isEmpty()) "暂无新任务，可下拉刷新" else "任务池中没有找到相关任务"
            "1" -> if (keyword.isEmpty()) "暂无处理中任务，可下拉刷新" else "没有找到相关处理中任务"
            "2" -> if (keyword.isEmpty()) "暂无已完成任务，可下拉刷新" else "没有找到相关已完成任务"
            else -> ""
        }
    }
    // endregion

    // region 初始化
    override fun initView(savedInstanceState: Bundle?) {
        val viewModelProvider = ViewModelProvider(this)
        // EventBus rejects registering the same subscriber twice, hence the check. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        taskManagerViewModel = viewModelProvider[TaskManagerViewModel::class.java]
        // This must run before the adapter is first accessed below, or the adapter would be built
        // with the empty default.
        status = arguments?.getString("status") ?: ""
        httpClient = LoadServiceProvider().addStatus(EmptyLoadStatus())
        // The retry lambda refers to loadSir itself. That works because it only runs after this
        // assignment completes. A null return from attachLoadService throws here.
        loadSir =
            attachLoadService(mViewBind.recyclerView) {
                loadSir.showSuccessState()
                mViewModel.loadData(true, buildRequestParams())
            }!!
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val mDivider =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_inset_recyclerview_divider_f2f3f5)
        // Throws if the divider drawable cannot be loaded.
        divider.setDrawable(mDivider!!)
        mViewBind.recyclerView.addItemDecoration(divider)
        // Uses the RecyclerView returned by setupRecyclerView for the load-more and scroll hooks
        // below.
        val recyclerView =
            mViewBind.recyclerView.setupRecyclerView(
                layoutManger = LinearLayoutManager(context),
                bindAdapter = adapter
            )
        // Load-more calls reloadFromRetry, which passes false to loadData, unlike the refresh
        // paths that pass true.
        loadMoreView =
            recyclerView.bindLoadMore {
                reloadFromRetry()
            }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Swipe-to-refresh is enabled only while the first child's top is at or below the
                // list's top edge. An empty list counts as 0 and stays enabled. A top of -35
                // disables it, so a downward drag scrolls the list instead.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mViewBind.swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        })
        mViewBind.swipeRefresh.setupSwipeRefresh { mViewModel.loadData(true, buildRequestParams()) }
        // This local is captured by the click lambda, so it persists across taps for the life of
        // this listener.
        var lastClickTime = 0L
        adapter.setOnItemClickListener { viewAdapter, view, position ->
            val taskType = mViewModel.getTypeName(adapter.data[position].taskType)
            val taskStatus = mViewModel.getStatusName(status)
            val keys = ArrayList<String>()
            keys.add("task_source")
            keys.add("task_type")
            val values = ArrayList<String>()
            values.add(taskType)
            values.add(taskStatus)
            TrackingHelper.trackBatch("task_card_click", keys, values)
            // One-second debounce: taps at 5000 ms and 5600 ms open once (600 < 1000). A tap at
            // 6100 passes because 1100 ≥ 1000 is measured from 5000.
            val current = System.currentTimeMillis()
            if (current - lastClickTime >= 1000L) {
                lastClickTime = current
                val record = adapter.getItem(position)
                // Routes by task type code. Codes not listed here do nothing on a card tap.
                when (record.taskType) {
                    "DE" -> handleReceiveTask(record)
                    "EN" -> openFlutterEntry(record)
                    "RY" -> {
                        // With Android's org.json, putting a null taskId removes that key, so a
                        // record without sourceDetail sends only questId.
                        val getMap = JSONObject()
                        getMap.put("questId", record.taskCode)
                        getMap.put("taskId", record.sourceDetail?.taskId)
                        FlutterMainActivity.openReviewPlanListFromPayload(
                            mActivity,
                            getMap.toString()
                        )
                    }

                    "RX" -> {
                        val questId = record.taskCode
                        val dateStr = "yyyy-MM-dd HH:mm:ss"
                        val currentServerTime = record.currentServerTime
                        val startTime = record.startTime
                        // Both times use the same pattern. A negative difference means the start
                        // time is later than the server time. For example, server 10:00:00 and
                        // start 10:30:00 give -1,800,000 ms, and only on tab "1" this shows the
                        // toast and stops.
                        val currentTimeMillis = DateUtils.parseMillis(dateStr, currentServerTime)
                        val startTimeMillis = DateUtils.parseMillis(dateStr, startTime)
                        val intervalMillis = currentTimeMillis - startTimeMillis
                        if (intervalMillis < 0 && status == "1") {
                            ToastUtils2.showShortToast("任务尚未开始")
                            return@setOnItemClickListener
                        }
                        // The user id is passed as the second argument, which openFlutterTask
                        // sends as "memberId".
                        val taskId = UserManager.getInstance().uid
                        openFlutterTask(questId, taskId)
                    }

                    "GD" -> mViewModel.checkDetail(adapter.data[position])
                    "GJ" -> openTaskProgress(record)
                }
            }
        }
        // Only views registered here report child clicks to the listener below.
        adapter.addChildClickViewIds(
            R.id.first_btn, R.id.second_btn,
            R.id.order_detail_layout, R.id.code_layout
        )
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val record = adapter.getItem(position)
            when (view.id) {
                // The two action buttons are handled by their label in onItemButtonClick. The code
                // areas copy text to the clipboard.
                R.id.first_btn, R.id.second_btn -> onItemButtonClick(record, view)
                R.id.code_layout -> showRemark(record.taskCode)
                // Throws when the record has no sourceDetail.
                R.id.order_detail_layout -> showRemark(record.sourceDetail!!.workOrderCode)
            }
        }
    }
    // endregion

    // region 懒加载
    override fun lazyLoadData() {
        // Only the "0" tab loads here. Other tabs load through setUserVisibleHint, refresh events
        // or refreshList.
        if (status == "0") {
            loadSir.showSuccessState()
            mViewModel.loadData(true, buildRequestParams())
        }
    }
    // endregion

    // region 统一请求参数构建
    private fun buildRequestParams(refresh: Boolean? = false): MutableMap<String, Any?> {
        // The parent's map is copied first. The three keys set after it override any values the
        // parent gave them. For example, a parent "pageSize" of 20 becomes 10.
        val params: MutableMap<String, Any?> = listener.getBaseQueryParams(refresh).toMutableMap()
        params["status"] = status
        params["pageSize"] = 10
        params["memberId"] = UserManager.getInstance().uid
        return params
    }
    // endregion

    // region 点击路由
    private fun handleReceiveTask(record: Record?) {
        // The scan route is taken only when the record status is "1" and its non-empty
        // receiverName equals the current user's name. Any other case, including an unknown
        // current user, goes to the check-init screen.
        if (record == null) return
        if ("1" == record.status
            && !TextUtils.isEmpty(record.sourceDetail?.receiverName)
            && record.sourceDetail!!.receiverName == UserInfo.getCurrentUserInfo()?.name
        ) {
            startScanCheck(record)
        } else {
            startCheckInit(record)
        }
    }

    private fun startScanCheck(record: Record?) {
        // The record is stored even when it has no sourceDetail and the method returns next.
        currentRecord = record
        val sourceDetail = record?.sourceDetail ?: return
        deviceQrCodeList = sourceDetail.deviceQrcodeList
        // A previous scan is reused only when SCAN_TAME is set and getExpiredSecond gives at most
        // 600 for it, and SPACEID already holds this record's space. For example, 540 with a
        // matching space opens the handle screen directly, and 601 opens the scanner.
        if (Constant.SCAN_TAME != null && Constant.SCAN_TAME != ""
            && DateUtil.getExpiredSecond(Constant.SCAN_TAME) <= 10 * 60
        ) {
            if (Constant.SPACEID != null && Constant.SPACEID.size > 0 && Constant.SPACEID.contains(
                    sourceDetail.spaceId
                )
            ) {
                startTaskHandle(sourceDetail)
            } else {
                startScanCode()
            }
        } else {
            startScanCode()
        }
    }

    private fun startCheckInit(record: Record) {
        val sourceDetail = record.sourceDetail ?: return
        // Null text fields are passed as "" so the intent builder always gets strings.
        val checkType = mViewModel.statusToTaskType(sourceDetail)
        startActivity(
            TaskCheckInitActivity.buildIntent(
                mActivity,
                sourceDetail.projectId ?: "",
                sourceDetail.projectName ?: "",
                sourceDetail.spaceId ?: "",
                sourceDetail.taskCollectNo ?: "",
                sourceDetail.spaceName ?: "",
                checkType,
                sourceDetail.deviceQrcodeList,
                mViewModel.toTaskShow(record),
                true
            )
        )
    }

    private fun startScanCode() {
        // Request code 1001 is the only one onActivityResult acts on.
        startActivityForResult(
            ScanCodeActivity.buildIntent(mActivity, getString(R.string.scan_code_please)),
            1001
        )
    }

    private fun startTaskHandle(sourceDetail: SourceDetail) {
        // Opens the handle screen with an empty list and the "checkint" mode.
        val intent: Intent = TaskHandleActivity.buildIntent(
            requireContext(),
            sourceDetail.projectId,
            sourceDetail.projectName,
            sourceDetail.taskOverviewId,
            sourceDetail.taskCollectNo,
            sourceDetail.spaceName,
            ArrayList(),
            "checkint",
            true
        )
        // onActivityResult has no branch for 1003, so this result only reaches super.
        startActivityForResult(intent, 1003)
    }

    private fun onItemButtonClick(record: Record, view: View) {
        // Actions are chosen by the button's displayed label, so these literals must match the
        // labels the adapter sets.
        when (record.taskType) {
            "DE" -> {
                if (view is TextView && view.text == "去领取") {
                    handleReceiveTask(record)
                }
            }

            "GD" -> {
                // detail may be null. Branches using !! throw in that case, while "代客确认" and
                // "是否接收" pass the nullable values on.
                val detail = record.sourceDetail
                if (view is TextView) {
                    when (view.text) {
                        "抢单" -> mViewModel.grabOrder(record)
                        "派单" -> showSendDialog(detail!!)
                        "响应" -> showEditTimeDialog(detail!!)
                        "代客确认" -> {
                            val workType = detail?.workOrderType?.code
                            mViewModel.confirmWorkOrder(workType, detail?.workOrderCode)
                        }

                        "确认完成" -> showConfirmFinishDialog(detail!!)
                        "是否接收" -> showReceiveDialog(detail?.workOrderCode)
                        "更多" -> showMoreDialog(detail!!)
                        "跟进" -> showFollowUpFragment(detail!!)
                        "催办" -> showUrgeDialog(detail!!)
                    }
                }
            }

            "RX" -> {
                if (view is TextView) {
                    // "抢单" sends the empty taskId as memberId, and "提交" sends the current user id.
                    var taskId: String? = ""
                    when (view.text) {
                        "抢单" -> openFlutterTask(record.taskCode, taskId)
                        "提交" -> {
                            val questIdd = record.taskCode
                            taskId = UserManager.getInstance().uid
                            openFlutterTask(questIdd, taskId)
                        }
                    }
                }
            }
        }
    }

    private fun showRemark(message: String?) {
        // Copies the message to the clipboard under the label "备注内容". Nothing is displayed here.
        ClipboardUtils.copy(context, "备注内容", message)
    }

    private fun reloadFromRetry() {
        // Unlike the refresh paths, this passes false to loadData.
        mViewModel.loadData(false, buildRequestParams())
    }

    private fun openFlutterEntry(record: Record?) {
        if (record == null) return
        // Throws when the record has no sourceDetail. The JSON payload is logged before the
        // Flutter page opens.
        val sourceDetail = record.sourceDetail!!
        val getMap = JSONObject()
        getMap.put("id", sourceDetail.id)
        getMap.put("powerDeviceType", sourceDetail.powerDeviceType)
        getMap.put("title", sourceDetail.title)
        getMap.put("projectId", sourceDetail.projectId)
        getMap.put("enclosureId", sourceDetail.enclosureId)
        Log.d("TaskListFragment:", getMap.toString())
        FlutterMainActivity.openEnergyDetailPage(mActivity, getMap.toString())
    }

    private fun openTaskProgress(record: Record) {
        val sourceDetail = record.sourceDetail!!
        // The kind decides the screen. A record with status "2" opens supervision progress for
        // 4097, interview progress for 4098 or 4099, and the underway screen otherwise. Other
        // records open supervision progress for 4097, building list for 4099, unit select for
        // 4098, and vacant inspection otherwise.
        val taskKind = resolveTaskKind(sourceDetail)
        val isInterview = taskKind == 4097
        val isSusUnitSelect = taskKind == 4098
        val isSusUnitShow = taskKind == 4099

        val intent = when {
            "2" == record.status -> when {
                isInterview -> Intent(activity, TaskSupervisionProgressActivity::class.java)
                isSusUnitSelect || isSusUnitShow ->
                    Intent(activity, TaskInterviewProgressActivity::class.java)
                else -> Intent(activity, TaskInterviewUnderwayActivity::class.java)
            }
            isInterview -> Intent(activity, TaskSupervisionProgressActivity::class.java)
            isSusUnitShow -> Intent(activity, BuildingListActivity::class.java)
            isSusUnitSelect -> Intent(activity, TaskUnitSelectActivity::class.java)
            else -> Intent(activity, VacatInspectionUnitActivity::class.java)
        }.apply {
            // Extras shared by every target. task_type is always 1001, and is_finish is true only
            // when subtaskExecStatus is "1".
            putExtra("task_exec_id", sourceDetail.taskexecId)
            putExtra("task_id", sourceDetail.taskId)
            putExtra("task_type", 1001)
            putExtra("is_finish", "1" == sourceDetail.subtaskExecStatus)
            putExtra("title", sourceDetail.taskName)
            putExtra("overFlag", sourceDetail.overFlag)
        }

        when {
            // Kind 4097 adds the standard and planned end time. 4098 and 4099 add nothing. Every
            // other kind adds vacantGrade and taskcontent.
            isInterview -> {
                intent.putExtra("content", sourceDetail.taskStandard)
                intent.putExtra("datetime", sourceDetail.taskPlanEndTime)
            }
            isSusUnitSelect || isSusUnitShow -> /* no extra */ Unit
            else -> {
                intent.putExtra("vacantGrade", sourceDetail.vacantGrade)
                intent.putExtra("taskcontent", sourceDetail.taskContent)
            }
        }

        startActivity(intent)
    }

    private fun openFlutterTask(questId: String?, taskId: String?) {
        // questId is sent both as "questId" and as "taskId", and the second argument travels as
        // "memberId".
        val getMap = JSONObject()
        getMap.put("questId", questId)
        getMap.put("memberId", taskId)
        getMap.put("taskId", questId)
        // The tab code goes through normalizeStatus before it is sent as "type".
        getMap.put("type", mViewModel.normalizeStatus(status))
        FlutterMainActivity.openReviewOfflinePlanListFromPayload(mActivity, getMap.toString())
    }
    // endregion

    // region 辅助方法
    private fun resolveTaskKind(sourceDetail: SourceDetail): Int {
        // Example: taskAutoFlag "1" with L1 "12" and L2 "05" gives 4099, and "1" with any other
        // pair gives 4098. A flag other than "0" or "1", including null, gives -1.
        return if ("0" == sourceDetail.taskAutoFlag) {
            4097
        } else if ("1" == sourceDetail.taskAutoFlag) {
            if ("12" == sourceDetail.taskBizTypeL1 &&
                "05" == sourceDetail.taskBizTypeL2
            ) {
                4099
            } else {
                4098
            }
        } else {
            -1
        }
    }

    private fun handleQrCodeResult(qrCodeNo: String) {
        // The scan time, code and accepted spaces are written to shared Constant fields.
        // startScanCheck reads them, so a later check within the window can skip the scanner.
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss)
        Constant.QR_CODE = qrCodeNo
        // Previous spaces are cleared first, so only the space accepted by this scan remains.
        Constant.SPACEID.clear()
        val spaceIds = ArrayList<String>()
        val record = currentRecord
        val sourceDetail = record?.sourceDetail

        // A space is collected only when the scanned code is in the current record's device list
        // and the record has a sourceDetail.
        if (deviceQrCodeList.contains(qrCodeNo)
            && !spaceIds.contains(sourceDetail?.spaceId) && sourceDetail != null
        ) {
            sourceDetail.spaceId?.let { spaceIds.add(it) }
        }
        Constant.SPACEID.addAll(spaceIds)
        // For example, a code outside deviceQrCodeList leaves SPACEID empty, so the not-in-project
        // toast shows and no screen opens.
        if (Constant.SPACEID != null && Constant.SPACEID.contains(sourceDetail?.spaceId)) {
            Constant.SPACEID.add(sourceDetail?.spaceId)
            val r = currentRecord
            if (r != null) {
                startTaskHandle(r.sourceDetail!!)
            }
        } else {
            ToastUtils2.showShortToast(getString(R.string.scan_device_noto_project))
        }
    }

    private fun showConfirmFinishDialog(detail: SourceDetail) {
        // Converts the task detail into the entity the work-order dialog expects, and passes
        // "confirm_from_mylist" as its source tag.
        val convertToWorkOrderMyEntity = TaskEntityConverter.convertToWorkOrderMyEntity(detail)
        WorkOrderResultDialog(
            requireActivity(),
            convertToWorkOrderMyEntity,
            "confirm_from_mylist"
        ).show()
    }

    private fun showSendDialog(detail: SourceDetail?) {
        val workOrderSendDialog = WorkOrderSendDialog(
            requireActivity(),
            detail?.projectCode,
            detail?.workOrderCode,
            detail?.questionClassificationCode,
            detail?.questionClassificationName,
            "send_from_list"
        )
        workOrderSendDialog.show()
    }

    private fun showFollowUpFragment(detail: SourceDetail) {
        // Storage and camera permissions are requested before the follow-up dialog is added
        // through the child fragment manager.
        PermissionUtils2.requestStorageAndCamera(activity)
        val followUpDialogFragment: Fragment = FollowUpDialog()
        val bundle = Bundle()
        val convertToWorkOrderMyEntity =
            TaskEntityConverter.convertToWorkOrderMyEntity(detail)
        // This path equals the LiveEventBus key this fragment observes in createObserver.
        bundle.putString("path", "refresh_workorder_mylist")
        bundle.putString("workOrderCode", convertToWorkOrderMyEntity.workOrderCode)
        bundle.putSerializable("entity", convertToWorkOrderMyEntity)
        followUpDialogFragment.arguments = bundle
        childFragmentManager.beginTransaction()
            .add(followUpDialogFragment, followUpDialogFragment.tag).commit()
    }

    private fun showMoreDialog(detail: SourceDetail) {
        val convertToWorkOrderMyEntity = TaskEntityConverter.convertToWorkOrderMyEntity(detail)
        // Passes the same "refresh_workorder_mylist" key as the follow-up and reply dialogs, plus
        // two arrival tags.
        val workOrderMoreOperationDialog = WorkOrderMoreOperationDialog(
            requireActivity(),
            convertToWorkOrderMyEntity,
            "refresh_workorder_mylist",
            "qrcode_list_arrival",
            "inputcode_list_arrival"
        )
        // The listener is a NoOpDialogListener.
        workOrderMoreOperationDialog.setListener(NoOpDialogListener())
        workOrderMoreOperationDialog.show()
    }

    private fun showReceiveDialog(workOrderCode: String?) {
        WorkOrderReceiveDialog(
            requireContext(),
            workOrderCode,
            "receive_from_mylist"
        ).show()
    }

    private fun showEditTimeDialog(detail: SourceDetail) {
        val convertToWorkOrderMyEntity = TaskEntityConverter.convertToWorkOrderMyEntity(detail)
        // This dialog gets the nullable activity, unlike the other dialogs here, which use
        // requireActivity.
        WorkOrderReplyDialog(
            activity,
            convertToWorkOrderMyEntity,
            "refresh_workorder_mylist",
            "edit_time_from_list"
        ).show()
    }

    private fun showUrgeDialog(detail: SourceDetail) {
        val convertToWorkOrderBaseInfoEntity =
            TaskEntityConverter.convertToWorkOrderBaseInfoEntity(detail)
        WorkOrderUrgeDialog(
            requireActivity(),
            convertToWorkOrderBaseInfoEntity,
            "refresh_workorder_mylist"
        ).show()
    }
    // endregion

    // region 生命周期事件
    @Subscribe
    fun onRefreshDataEvent(refreshDataEvent: RefreshDataEvent) {
        // Only events with taskType 1 reload this tab. Any other value is ignored.
        if (refreshDataEvent.taskType == 1) {
            mViewModel.loadData(true, buildRequestParams())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or any other request code falls through without a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (data != null && data.hasExtra("data")
                && data.getStringExtra("data") != null
            ) {
                val dataStr: String? = data.getStringExtra("data")
                // An unparseable payload shows the invalid-code toast and stops before any
                // Constant field changes.
                val deviceQrCode: DeviceQrCode? = DeviceQrCode.parseDeviceQrCode(dataStr)
                if (deviceQrCode == null) {
                    ToastUtils2.showShortToast(getString(R.string.qr_code_invalid))
                    return
                }
                val qrCodeNo: String = deviceQrCode.param.qrCodeNo
                handleQrCodeResult(qrCodeNo)
            } else {
                // Shown when the scanner returned OK but without a "data" string.
                ToastUtils2.showShortToast(getString(R.string.qr_code_fail))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the parent is not a BaseQueryParamsProvider, listener stays unassigned.
        if (parentFragment is BaseQueryParamsProvider) {
            listener = parentFragment as BaseQueryParamsProvider
        }
    }

    override fun setUserVisibleHint(visibleToUser: Boolean) {
        // Loads only once the view binding exists. It passes true to buildRequestParams, which
        // forwards it to the parent's getBaseQueryParams.
        if (visibleToUser && viewBind != null) mViewModel.loadData(
            true,
            buildRequestParams(true)
        )
    }

    override fun onDestroy() {
        // Matches the registration in initView. The check avoids the error EventBus raises when
        // unregistering an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    // endregion
}
