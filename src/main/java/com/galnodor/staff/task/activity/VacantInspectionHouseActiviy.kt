/*
 * Lists the rooms of one building for a vacancy inspection task. The user can change the building
 * from a title-bar dropdown and switch between all rooms and only rooms whose subtaskExecStatus is
 * "0". Building data comes from AppModeHolder's shared UNITEENTITY and UNITEENTITYS, which must be
 * filled before launch. They are released in onDestroy unless the activity is only being recreated
 * for a configuration change. VacantHouseFragment shows the rooms, and every change of building,
 * tab or result pushes a new list into it, with pendingOnly recording which filter applies.
 */
package com.galnodor.staff.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.LinearLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseWithTitleActivity
import com.galnodor.staff.bean.task.VacantInspectionHouseEntity
import com.galnodor.staff.bean.task.VacantInspectionUniteEntity
import com.galnodor.staff.widget.SelectorTextView
import com.galnodor.staff.widget.entity.KeyValueEntity
import holder.AppModeHolder
import vacant.VacantHouseFragment

@NBSInstrumented
class VacantInspectionHouseActiviy : BaseWithTitleActivity() {
    /**
     * The building whose rooms are shown. It starts as the holder's UNITEENTITY and is replaced by
     * the houseDataList entry picked in the dropdown.
     */
    lateinit var selectEntity:VacantInspectionUniteEntity
    lateinit var houseDataList: List<VacantInspectionUniteEntity>
    lateinit var vacantHouseFragment: VacantHouseFragment

    private var pendingTab: SelectorTextView?=null
    private var completedTab: SelectorTextView?=null
    private var contentLayout4: LinearLayout?=null
    lateinit var projectId: String
    private var taskExecId: String? = null
    lateinit var taskid: String
    /**
     * True while the pending tab is selected, so that a building change or a returned result
     * applies the same filter the user sees.
     */
    private var pendingOnly = false
    lateinit var content:String
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(VacantInspectionHouseActiviy::class.java.name)
        super.onCreate(savedInstanceState)
        addChildView(R.layout.activity_vacant_house)
        val title = intent.getStringExtra("title")
        selectEntity = AppModeHolder.UNITEENTITY
        houseDataList = AppModeHolder.UNITEENTITYS

        val taskType = intent.getIntExtra("task_type", 0)
        taskExecId = intent.getStringExtra("task_exec_id")
        projectId = intent.getStringExtra("projectId").toString()
        taskid = intent.getStringExtra("task_id").toString()
        content = intent.getStringExtra("taskcontent").toString()
        titleBar.showDropdownView()
        titleBar.setDropdownText(selectEntity.buildingName)

        titleBar.hidenShowSearchEdit(false)
        val roomList = selectEntity.roomList
        // A missing "title" extra throws here, and so does a null result from newInstance.
        vacantHouseFragment = VacantHouseFragment.newInstance(taskExecId, taskType, roomList, title!!,projectId,taskid,content)!!

        supportFragmentManager.beginTransaction().replace(R.id.content_layout, vacantHouseFragment).commit()

        pendingTab = findViewById(R.id.pending_tab)
        completedTab = findViewById(R.id.completed_tab)

        contentLayout4 = findViewById(R.id.content_layout4)
        pendingTab?.text = "未巡检房屋"
        pendingTab?.setCanCancelSelect(false)
        pendingTab?.setCanCancelSelect(false)

        initDropdownData()

        // The activity opens on the all-rooms view, matching pendingOnly's initial false and the
        // full roomList given to the fragment.
        completedTab?.setSelectStatus()
        // The position indexes houseDataList directly. This works because initDropdownData builds
        // the dropdown entries in that same order, one per building.
        titleBar.setOnDropdownItemClickListener { entity, position ->
            selectEntity = houseDataList[position]
            if (pendingOnly) {
                val newList = ArrayList<VacantInspectionHouseEntity>()
                for (inspectionHouse in selectEntity.roomList) {
                    // The comparison is written with "0" first, so a null status counts as not
                    // pending instead of throwing.
                    if ("0" == inspectionHouse.subtaskExecStatus) {
                        newList.add(inspectionHouse)
                    }
                }
                vacantHouseFragment.updateRoomList(newList)
            } else {
                vacantHouseFragment.updateRoomList(selectEntity.roomList)
            }
        }
        // The tab reacts only when it becomes selected, and it clears the other tab so that only
        // one is on at a time.
        completedTab?.setOnStatusChangeListener { status ->
            if (status) {
                pendingOnly = false
                pendingTab?.setUnSelectStatus()
                vacantHouseFragment.updateRoomList(selectEntity.roomList)
            }
        }
        pendingTab?.setOnStatusChangeListener {
                status ->
            if (status) {
                // Filters the current building's rooms down to status "0", for example
                // ["1","0","0"] shows only the last two.
                pendingOnly = true
                val newList = ArrayList<VacantInspectionHouseEntity>()
                for (inspectionHouse in selectEntity.roomList) {
                    if ("0" == inspectionHouse.subtaskExecStatus) {
                        newList.add(inspectionHouse)
                    }
                }
                completedTab?.setUnSelectStatus()
                vacantHouseFragment.updateRoomList(newList)
            }
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initDropdownData() {
        if (houseDataList == null) {
            return
        }
        val dropdownData : ArrayList<KeyValueEntity> = ArrayList()
        for (entity in houseDataList) {
            // Each dropdown entry pairs the building id with the name shown to the user.
            val keyValueEntity = KeyValueEntity(entity.buildingId, entity.buildingName)
            dropdownData.add(keyValueEntity)
        }
        titleBar.setDropdownDataList(dropdownData)

    }

    /**
     * While the building list is open, any touch closes it and returns false. That touch is
     * therefore not passed on to the activity's views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //判断是否打开楼栋列表，如果有，关闭
        if (titleBar.isShowDropdownView()) {
            titleBar.dismissDropdownListMenu()
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    //结果码为20001时，将当前选中房屋的状态置为"1"并刷新列表
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 20001) {
            completedTab?.setSelectStatus()
            // The position refers to the fragment's currently shown list, not to the full
            // roomList.
            val selectIndx = vacantHouseFragment.getSelectPosition()
            // The fragment's selected position indexes the list it shows, which is filtered to
            // status "0" rooms while the pending tab is on.
            val shownList = if (pendingOnly) selectEntity.roomList.filter { "0" == it.subtaskExecStatus } else selectEntity.roomList
            shownList[selectIndx].subtaskExecStatus = "1"
            // After a room is marked, the view switches back to all rooms so that the updated room
            // stays visible under the completed tab.
            pendingOnly = false
            pendingTab?.setUnSelectStatus()
            vacantHouseFragment.updateRoomList(selectEntity.roomList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the shared holder data is kept, so the recreated activity can
        // read it again in onCreate.
        if (isChangingConfigurations) {
            return
        }
        AppModeHolder.UNITEENTITY = null
        val houseDataList = AppModeHolder.UNITEENTITYS
        if (houseDataList != null) {
            // clear() empties the shared list object itself before the reference is dropped, so
            // anything else holding that same list also sees it empty.
            houseDataList.clear()
            AppModeHolder.UNITEENTITYS = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, VacantInspectionHouseActiviy::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(VacantInspectionHouseActiviy::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(VacantInspectionHouseActiviy::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(VacantInspectionHouseActiviy::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(VacantInspectionHouseActiviy::class.java.name)
        super.onStop()
    }
}
