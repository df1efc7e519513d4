/*
 * Shows the rooms of one vacant-inspection task as a vertical list and opens
 * VacantInspectionActivity for a tapped room. newInstance packs the task fields and room list into
 * the arguments bundle, onCreate copies them into the fields, and onCreateView builds the adapter
 * over roomList, so the list is already filled when the adapter is created. Tapping a room
 * launches the activity in "done" or "doing" mode depending on its status, and refreshRoomList
 * swaps in new rows afterwards, which relies on the adapter having been set up by onCreateView
 * first.
 */
package com.galnodor.moudule_butler_task.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import butler.task.adapter.VacantHouseAdapter
import com.aspsine.irecyclerview.IRecyclerView
import com.galnodor.common.oldarch.fragment.BaseRequestFragment
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.activity.VacantInspectionActivity
import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity

class VacantInspectionFragment : BaseRequestFragment<Any>() {

    private lateinit var recyclerView: IRecyclerView
    private var emptyView: LinearLayout? = null
    /**
     * Row index of the last room opened in "doing" mode; it is only updated on that branch, so
     * tapping a finished room leaves the previous value in place.
     */
    var selectedPosition = 0
    lateinit var vacantInspectionHouseAdapter: VacantHouseAdapter
    private var roomList = arrayListOf<VacantInspectionHouseEntity>()
    private var taskType = 0
    var taskExecId: String = ""
    var projectId: String = ""
    private var title = ""
    var taskId: String = ""
    var taskContent: String = ""

    companion object {
        /**
         * The bundle keys written here must match the ones read back in onCreate, such as
         * "taskexecId" and "taskTypeFlag"; taskExecId may be passed as null here, but onCreate
         * asserts every string argument non-null and would then throw.
         */
        fun newInstance(taskExecId: String?, taskType: Int, roomList: ArrayList<VacantInspectionHouseEntity>,
                        title: String, projectId: String, taskid: String, content: String): VacantInspectionFragment {
            val fragment = VacantInspectionFragment()
            val args = Bundle().apply {
                putString("taskexecId", taskExecId)
                putString("projectId", projectId)
                putString("taskId", taskid)
                putParcelableArrayList("roomList", roomList)
                putInt("taskTypeFlag", taskType)
                putString("title", title)
                putString("taskcontent", content)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun getBasePresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(
            R.layout.fragment_base_list, null
        )
        recyclerView = contentView.findViewById(R.id.rv)
        emptyView = contentView.findViewById(R.id.fragmentbaselist_lin_empty)
        recyclerView.layoutManager = LinearLayoutManager(context)
        setupAdapter()
        return contentView
    }

    /**
     * Each call creates a new adapter over roomList and a new click listener, replacing whatever
     * the RecyclerView held before; recyclerView must already be assigned.
     */
    fun setupAdapter() {
        vacantInspectionHouseAdapter = VacantHouseAdapter(activity, roomList)
        vacantInspectionHouseAdapter.setOnItemClickListener(object : VacantHouseAdapter.HouseItemClickListener {
            override fun onItemClick(item: VacantInspectionHouseEntity, position: Int) {
                // Status "1" opens the room in "done" mode with no result expected; any other
                // status records the row and opens it in "doing" mode, waiting for a result.
                if ("1" == item!!.subtaskExecStatus) {
                    val intent = Intent(activity, VacantInspectionActivity::class.java)
                    intent.putExtra("roomId", item.checkRoomId)
                    intent.putExtra("roomIdYr", item.checkRoomId)
                    intent.putExtra("projectId", projectId)
                    intent.putExtra("taskexecId", taskExecId)
                    intent.putExtra("taskId", taskId)
                    intent.putExtra("vacantGrade", item.vacantGrade)
                    intent.putExtra("checkRoomName", item.checkRoomName)
                    intent.putExtra("taskcontent", taskContent)
                    intent.putExtra("title", item.checkRoomName)
                    intent.putExtra("task_id", intent.getStringExtra("task_id"))
                    intent.putExtra("fromtype", "done")
                    startActivity(intent)
                } else {
                    selectedPosition = position
                    val intent = Intent(activity, VacantInspectionActivity::class.java)
                    intent.putExtra("roomId", item.checkRoomId)
                    intent.putExtra("roomIdYr", item.checkRoomId)
                    intent.putExtra("projectId", projectId)
                    intent.putExtra("taskexecId", taskExecId)
                    intent.putExtra("taskId", taskId)
                    intent.putExtra("vacantGrade", item.vacantGrade)
                    intent.putExtra("checkRoomName", item.checkRoomName)
                    intent.putExtra("taskcontent", taskContent)
                    intent.putExtra("title", item.checkRoomName)
                    intent.putExtra("task_id", intent.getStringExtra("task_id"))
                    intent.putExtra("fromtype", "doing")
                    // Request code 10001 identifies this launch when the activity hands its result
                    // back to the fragment.
                    startActivityForResult(intent, 10001)
                }
            }
        })
        recyclerView.adapter = vacantInspectionHouseAdapter
    }

    /**
     * Must run after onCreateView, because vacantInspectionHouseAdapter is lateinit and reading it
     * earlier throws UninitializedPropertyAccessException. roomList is updated too, so a rebuilt
     * adapter starts from the same rows.
     */
    fun refreshRoomList(dataList: List<VacantInspectionHouseEntity>){
        roomList.clear()
        roomList.addAll(dataList)
        vacantInspectionHouseAdapter.replaceData(dataList)
    }

    //生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws NullPointerException if the fragment was created without newInstance
        // arguments or a string key is missing; taskTypeFlag alone falls back to 0.
        taskType = arguments?.getInt("taskTypeFlag", 0)!!
        taskExecId = arguments?.getString("taskexecId")!!
        projectId = arguments?.getString("projectId")!!
        title = arguments?.getString("title")!!
        taskId = arguments?.getString("taskId")!!
        taskContent = arguments?.getString("taskcontent")!!
        // A missing roomList entry yields null, and the cast to ArrayList then throws instead of
        // leaving the list empty.
        val list = arguments?.getParcelableArrayList<VacantInspectionHouseEntity>("roomList") as ArrayList<VacantInspectionHouseEntity>
        roomList.addAll(list)
    }
}
