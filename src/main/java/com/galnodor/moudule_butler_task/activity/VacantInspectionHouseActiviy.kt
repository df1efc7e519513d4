package com.galnodor.moudule_butler_task.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.LinearLayout
import app.holder2.VacantInspectionCache
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity
import com.galnodor.moudule_butler_task.fragment.VacantInspectionFragment
import com.galnodor.moudule_butler_task.widget.SelectorTextView

/**
 * 空置房间巡检房间选择
 */
class VacantInspectionHouseActiviy : BaseWithTitleActivity() {
    lateinit var vacantHouseFragment: VacantInspectionFragment
    private var taskExecId: String? = null

    lateinit var selectEntity: VacantInspectionUniteEntity
    lateinit var houseDataList: List<VacantInspectionUniteEntity>
    private var onlyNotInterviewTab: SelectorTextView? = null
    private var allInterviewTab: SelectorTextView? = null
    private var headerLayout: LinearLayout? = null
    /**
     * True while the "uninspected" tab is active. A building change from the dropdown reapplies
     * the same filter.
     */
    private var filterUninspected = false
    lateinit var projectId:String
    lateinit var taskid:String
    lateinit var content:String

    /**
     * position indexes houseDataList, which loadDropdownItems maps one-to-one into the dropdown,
     * so the two lists must keep the same order.
     */
    private fun onDropdownItemSelected(c: VacantInspectionHouseActiviy, entity: KeyValueEntity, position: Int) {
        c.selectEntity = c.houseDataList[position]
        if (c.filterUninspected) {
            val roomList: MutableList<VacantInspectionHouseEntity> =
                ArrayList<VacantInspectionHouseEntity>()
            for (houseEntity in c.selectEntity.roomList) {
                // A subtaskExecStatus of "0" means not yet inspected. onActivityResult sets it to
                // "1" when a room is done.
                if ("0" == houseEntity.subtaskExecStatus) {
                    roomList.add(houseEntity!!)
                }
            }
            c.vacantHouseFragment.refreshRoomList(roomList)
        } else {
            c.vacantHouseFragment.refreshRoomList(c.selectEntity.roomList)
        }
    }

    /**
     * Reacts only when the tab becomes checked. The two tabs act as a radio pair: each one
     * unselects the other and decides which list the fragment shows.
     */
    private fun onAllTabChecked(c: VacantInspectionHouseActiviy, checked: Boolean) {
        if (checked) {
            c.filterUninspected = false
            c.onlyNotInterviewTab?.showUnselected()
            c.vacantHouseFragment.refreshRoomList(c.selectEntity.roomList)
        }
    }

    private fun onUninspectedTabChecked(c: VacantInspectionHouseActiviy, checked: Boolean) {
        if (checked) {
            c.filterUninspected = true
            val roomList: MutableList<VacantInspectionHouseEntity> =
                ArrayList<VacantInspectionHouseEntity>()
            for (houseEntity in c.selectEntity.roomList) {
                if ("0" == houseEntity.subtaskExecStatus) {
                    roomList.add(houseEntity)
                }
            }
            c.allInterviewTab?.showUnselected()
            c.vacantHouseFragment.refreshRoomList(roomList)
        }
    }

    private fun loadDropdownItems() {
        if (houseDataList == null) {
            return
        }
        val dropdownList: MutableList<KeyValueEntity> = ArrayList<KeyValueEntity>()
        for (houseEntity in houseDataList!!) {
            dropdownList.add(
                KeyValueEntity(
                    houseEntity.buildingId,
                    houseEntity.buildingName
                )
            )
        }
        titleBar.setDropdownDataList(dropdownList)
    }

    /**
     * 下拉列表展开时，触摸任意位置先收起下拉列表
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the dropdown is open, the touch is consumed without being dispatched. The first
        // tap only closes the dropdown and never reaches the views underneath.
        if (titleBar.isDropdownShowing) {
            titleBar.dismissDropdown()
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 20001 from the inspection screen means the selected room was completed.
        if (resultCode == BaseConstant.RESULT_CODE_OK) {
            //将所选房屋标记为已巡检
            allInterviewTab?.showSelected()
            // Marks the room as inspected in the cached entity, then returns to the All view so
            // the full list is shown.
            val position = vacantHouseFragment.selectedPosition
            selectEntity.roomList[position].subtaskExecStatus = "1"
            filterUninspected = false
            onlyNotInterviewTab?.showUnselected()
            vacantHouseFragment.refreshRoomList(selectEntity.roomList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_task_house_select)
        val title = intent.getStringExtra("title")
        // Both values come from a static cache that the launching screen must fill before starting
        // this activity. onDestroy clears it.
        selectEntity = VacantInspectionCache.unit
        houseDataList = VacantInspectionCache.units
        val taskType = intent.getIntExtra("task_type", 0)
        taskExecId = intent.getStringExtra("task_exec_id")
        // toString() turns a missing extra into the text "null", not a null reference.
        projectId =intent.getStringExtra("projectId").toString()
        taskid =intent.getStringExtra("task_id").toString()
        content =intent.getStringExtra("taskcontent").toString()
        titleBar.showDropdownWrapper()
        titleBar.setDropdownText(selectEntity.buildingName)
        titleBar.setDropdownSearchVisible(false)
        // title is required: a missing "title" extra throws here.
        vacantHouseFragment = VacantInspectionFragment.newInstance(
            taskExecId,
            taskType,
            selectEntity.roomList,
            title!!,
            projectId,
            taskid,
            content
        )!!
        supportFragmentManager.beginTransaction().replace(R.id.fl, vacantHouseFragment).commitAllowingStateLoss()
        onlyNotInterviewTab = findViewById(R.id.tv_only_not_interview)
        allInterviewTab = findViewById(R.id.tv_all_interview)
        headerLayout = findViewById(R.id.ll_header)
        onlyNotInterviewTab?.setText("未巡检房屋")
        onlyNotInterviewTab?.setCanCancelSelect(false)
        onlyNotInterviewTab?.setCanCancelSelect(false)
        loadDropdownItems()
        // Starts on the All tab, which matches filterUninspected being false.
        allInterviewTab?.showSelected()
        titleBar.setOnDropdownItemClickListener { entity, position -> onDropdownItemSelected(this@VacantInspectionHouseActiviy,entity, position) }
        allInterviewTab?.setOnStatusChangeListener { checked -> onAllTabChecked(this@VacantInspectionHouseActiviy,checked) }
        onlyNotInterviewTab?.setOnStatusChangeListener { checked -> onUninspectedTabChecked(this@VacantInspectionHouseActiviy,checked) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the static cache so the data is not kept once the screen closes. clear()
        // empties the shared list object itself as well as dropping the reference.
        VacantInspectionCache.unit = null
        if (VacantInspectionCache.units != null) {
            VacantInspectionCache.units?.clear()
            VacantInspectionCache.units = null
        }
    }
}
