/*
 * Shows the rooms of one unit, filtered by sampling status, and lets the user switch units from a
 * dropdown in the title bar. initParams takes the chosen unit from the intent and the full unit
 * list from MemoryCache, and initTitleBar builds the dropdown from that list. Three toggle views
 * set filterMode and re-filter unitEntity.roomList, where a subtaskExecStatus of "0" means the
 * room is not yet sampled. Tapping a room records selectedRoomId and opens its record detail. A
 * later EventBus event 113 marks that room as done, applies the current filter again and closes
 * the screen once no unsampled room remains.
 */
package com.galnodor.moudule_butler_task.activity

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DividerItemDecoration
import app.util.MemoryCache
import butler.task.adapter.InterviewListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.activity.BaseHeaderActivity.BarType
import com.galnodor.common.oldarch.eventbus.ClientEvent
import com.galnodor.common.widget.TitleBar
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.databinding.ActivityInterviewListBinding
import com.galnodor.moudule_butler_task.entity.TaskHouseEntity
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity
import com.galnodor.moudule_butler_task.viewmodel.TaskUnitListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 入 户抽检房屋列表
 */
class InterviewListActivity :
    BaseHeaderActivity<TaskUnitListViewModel, ActivityInterviewListBinding>() {

    /**
     * Kept so dispatchTouchEvent can check and close the dropdown.
     */
    private var titleBar: TitleBar? = null

    private val adapter: InterviewListAdapter by lazy { InterviewListAdapter(arrayListOf()) }

    /**
     * A single lazy instance, so the remove-then-add in showInterviewedRooms always handles the
     * same object.
     */
    private val interviewedDivider by lazy {
        androidx.recyclerview.widget.DividerItemDecoration(
            this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
    }

    /**
     * Filled from MemoryCache in initParams; if the cache has no list there, it stays null and the
     * dropdown is empty.
     */
    private var unitEntityList: ArrayList<TaskUnitEntity>? = null

    private var unitEntity: TaskUnitEntity? = null

    private var taskExecId: String? = null

    private var taskId: String? = null

    /**
     * Set on a room tap and read when event 113 arrives, to know which room to mark as done.
     */
    private var selectedRoomId: String? = null

    override fun getBarType() = BarType.TITLE_BAR

    private var filterMode = FILTER_MODE_ALL   // 记录当前点击状态


    companion object {

        /**
         * The All, not-sampled and sampled filters; onMessageEvent and onDropdownItemSelected
         * choose their list by this value.
         */
        private const val FILTER_MODE_ALL = 0
        private const val FILTER_MODE_NOT_INTERVIEW = 1
        private const val FILTER_MODE_HAVE_INTERVIEW = 2

        /**
         *
         * @param activity
         * @param title
         * @param taskType 任务类型
         * @param taskExecId 任务交互详情id
         * @param taskId 任务交互id
         */
        @JvmStatic
        fun start(activity: Activity, title: String?, taskType: Int, taskExecId: String?, taskId: String?) {
            val intent = Intent(activity, InterviewListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("task_type", taskType)
            intent.putExtra("task_exec_id", taskExecId)
            intent.putExtra("task_id", taskId)
            activity.startActivity(intent)
        }
    }

    override fun initContentView() {
        // Balanced by the unregister in onDestroy; while registered, onMessageEvent receives
        // ClientEvent posts.
        EventBus.getDefault().register(this)
        // Must run before initTitleBar and the first setList, because both read unitEntity and
        // unitEntityList.
        initParams()
        initTitleBar()
        mViewBinding.tvOnlyNotInterview.setCanCancelSelect(false)
        mViewBinding.tvHaveInterview.setCanCancelSelect(false)
        mViewBinding.interviewListRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.interviewListRv.adapter = adapter
        //添加分隔线
        val itemDecoration = DividerItemDecoration(this, R.drawable.shape_dark_divider)
        mViewBinding.interviewListRv.addItemDecoration(itemDecoration)

        adapter?.let {
            // Starts by showing every room of the passed unit, which matches filterMode being
            // FILTER_MODE_ALL.
            it.setList(unitEntity?.roomList)
        }
        mViewBinding.tvAllInterview.showSelected()
        mViewBinding.tvAllInterview.setOnStatusChangeListener(this::onFilterAllChanged)
        mViewBinding.tvOnlyNotInterview.setOnStatusChangeListener(this::onFilterNotInterviewChanged)
        mViewBinding.tvHaveInterview.setOnStatusChangeListener(this::onFilterInterviewedChanged)
        adapter.setOnItemClickListener(this::onRoomItemClick)
    }

    /**
     * While the dropdown is open, a touch only closes it and returns false, so the touch does not
     * reach the views below.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        titleBar?.let {
            if (it.isDropdownShowing) {
                it.dismissDropdown()
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun createObserver() {

    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers the event on the main thread, so the adapter can be updated directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(clientEvent: ClientEvent) {
        when (clientEvent.event) {
            // Example: statuses ["0","0","1"] where the first room is selectedRoomId become
            // ["1","0","1"]. That gives one unsampled room and two sampled ones, so the
            // not-sampled filter shows one room.
            113 -> {
                val filterList = arrayListOf<TaskHouseEntity>()
                val haveInterviewlist = arrayListOf<TaskHouseEntity>()
                unitEntity!!.roomList.forEach {
                    if(it.checkRoomId == selectedRoomId){
                        // Changes the entity in place, so later filtering of this roomList sees
                        // the room as done.
                        it.subtaskExecStatus = "1"
                    }
                    // Any status other than "0" counts as sampled here, while showInterviewedRooms
                    // counts only "1".
                    if ("0" == it.subtaskExecStatus){
                        filterList.add(it)
                    }else{
                        haveInterviewlist.add(it)
                    }
                }
                // Once no unsampled room is left in this unit, the screen closes.
                if (filterList.isEmpty()){
                    finish()
                }else{
                    when (filterMode) {
                        FILTER_MODE_NOT_INTERVIEW -> {
                            adapter.setList(filterList)
                        }
                        FILTER_MODE_ALL -> {
                            // showAllRooms also clears the other two toggles.
                            showAllRooms()
                        }
                        FILTER_MODE_HAVE_INTERVIEW -> {
                            adapter.setList(haveInterviewlist)
                        }
                    }
                }


            }
            else -> {}
        }
    }

    /**
     * 全部未抽检的状态
     */
    private fun onFilterNotInterviewChanged(onStatus: Boolean) {
        // Only a change to selected acts; a change to unselected is ignored, and the same holds
        // for the other two handlers.
        if (onStatus) {
            filterMode = FILTER_MODE_NOT_INTERVIEW
            showNotInterviewedRooms()
        }
    }

    /**
     * 全部已抽检的状态
     */
    private fun onFilterInterviewedChanged(onStatus: Boolean) {
        if (onStatus) {
            filterMode = FILTER_MODE_HAVE_INTERVIEW
            showInterviewedRooms()
        }
    }

    /**
     * 全部状态
     */
    private fun onFilterAllChanged(onStatus: Boolean) {
        if (onStatus) {
            filterMode = FILTER_MODE_ALL
            showAllRooms()
        }
    }

    private fun onRoomItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //进入抽检记录详情页面
        selectedRoomId = this.adapter.getItem(position).checkRoomId

        InterviewRecordDetailActivity.launch(
            this@InterviewListActivity,
            this.adapter.getItem(position).checkRoomId,
            this.adapter.getItem(position).checkRoomIdYr,
            taskExecId,
            taskId,
            "",
            this.adapter.getItem(position).checkRoomName,
            500
        )
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        val titleBar = getTitleBar()
        this.titleBar = titleBar
        titleBar?.showDropdownWrapper()
        titleBar?.setDropdownText(unitEntity?.buildingName)
        titleBar?.setOnLeftBtnClickListener(this::onTitleBackClick)
        // Dropdown entries follow the order of unitEntityList, so a dropdown position is also an
        // index into that list, which onDropdownItemSelected relies on.
        val dataList: List<KeyValueEntity> = unitEntityList?.map { unitEntity ->
            KeyValueEntity(unitEntity.buildingId, unitEntity.buildingName)
        } ?: emptyList()
        titleBar?.setDropdownDataList(dataList)
        titleBar?.setOnDropdownItemClickListener { data, position ->
            onDropdownItemSelected(data, position)
        }

    }

    /**
     * 标题栏左侧点击事件（返回）
     */
    private fun onTitleBackClick(v: View?) {
        finish()
    }

    /**
     * 标题栏下拉项被选中
     */
    private fun onDropdownItemSelected(data: KeyValueEntity?, position: Int) {
        // If unitEntityList is null, unitEntity becomes null and the else branch passes a null
        // list to the adapter.
        unitEntity = unitEntityList?.get(position)
        // In All mode, or with no unit, the whole room list is shown. Otherwise it is split by
        // status: "0" goes to not-sampled and every other value to sampled.
        if (filterMode != FILTER_MODE_ALL && unitEntity != null) {
            //未抽检的房屋列表
            val filterList = arrayListOf<TaskHouseEntity>()
            val hanveFilterList = arrayListOf<TaskHouseEntity>()
            unitEntity!!.roomList.forEach {
                if ("0" == it.subtaskExecStatus) {
                    filterList.add(it)
                } else {
                    hanveFilterList.add(it)
                }
            }
            when (filterMode) {
                FILTER_MODE_NOT_INTERVIEW -> {
                    adapter.setList(filterList)
                }
                else -> {
                    adapter.setList(hanveFilterList)
                }
            }
        } else {
            adapter.setList(unitEntity?.roomList)

        }
    }

    /**
     * 初始化启动参数
     */
    private fun initParams() {
        unitEntity = intent.getParcelableExtra("unitEntity")
        // Reads the list that BuildingListActivity put under this key before starting this screen.
        val cacheData = MemoryCache.getInstance().pop("unitEntityList")
        if (cacheData is ArrayList<*>) {
            // filterIsInstance keeps only TaskUnitEntity elements and builds a new list from them.
            unitEntityList = cacheData.filterIsInstance<TaskUnitEntity>() as ArrayList<TaskUnitEntity>
        }
        taskExecId = intent.getStringExtra("task_exec_id")
        taskId = intent.getStringExtra("task_id")
    }


    /**
     * 显示全部房屋
     */
    private fun showAllRooms() {
        //清除本地选中状态
        mViewBinding.tvOnlyNotInterview?.showUnselected()
        mViewBinding.tvHaveInterview?.showUnselected()
        // Shows the whole room list of the current unit without filtering; this needs a non-null
        // unitEntity.
        adapter?.setList(unitEntity!!.roomList)
    }

    /**
     * 显示抽检后的房屋列表
     */
    private fun showInterviewedRooms() {
        val haveInterviewRooms: ArrayList<TaskHouseEntity> = arrayListOf()
        unitEntity!!.roomList.forEach {
            // Only an exact "1" counts as sampled here, so rooms with other non-"0" statuses
            // appear in neither filtered view.
            if ("1" == it.subtaskExecStatus) {
                haveInterviewRooms.add(it)
            }
        }
        mViewBinding.tvAllInterview?.showUnselected()
        mViewBinding.tvOnlyNotInterview?.showUnselected()
        adapter?.let { it.setList(haveInterviewRooms) }
        // Removing first keeps a single copy of the divider when this filter is chosen more than
        // once.
        mViewBinding.interviewListRv.removeItemDecoration(interviewedDivider)
        mViewBinding.interviewListRv.addItemDecoration(interviewedDivider)
    }

    /**
     * 显示抽检前的房屋列表
     */
    private fun showNotInterviewedRooms() {
        val notInterviewRooms: ArrayList<TaskHouseEntity> = arrayListOf()
        unitEntity!!.roomList.forEach {
            // Keeps only rooms whose status is exactly "0".
            if ("0" == it.subtaskExecStatus) {
                notInterviewRooms.add(it)
            }
        }

        //清除本地选中状态
        mViewBinding.tvAllInterview?.showUnselected()
        mViewBinding.tvHaveInterview?.showUnselected()
        adapter?.let { it.setList(notInterviewRooms) }
    }
}
