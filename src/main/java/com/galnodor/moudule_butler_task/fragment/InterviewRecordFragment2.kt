/*
 * Shows a vertical list of interview records for the task room and execution IDs taken from the
 * host activity's intent, and lets the user open a screen that adds a record. initView reads those
 * IDs, and initData then passes them to the view model, so initData sends null IDs unless initView
 * has already run. createObserver pushes every list the view model emits into the adapter. When
 * the add screen returns RESULT_OK for request code 1001, the records reload so the new entry
 * appears.
 */
package com.galnodor.moudule_butler_task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnodor.common.BaseCommonFragment
import com.galnodor.moudule_butler_task.activity.AddInterviewRecordActivity
import com.galnodor.moudule_butler_task.databinding.FragmentInterviewRecordBinding
import com.galnodor.moudule_butler_task.viewmodel.InterviewRecordViewModel
import butler.task.adapter.InterviewRecordAdapter

class InterviewRecordFragment2 : BaseCommonFragment<InterviewRecordViewModel, FragmentInterviewRecordBinding>() {

    /**
     * Filled from the activity intent in initView and passed on to the view model and to the
     * add-record screen.
     */
    private var  taskRoomId : String? = null
    private var  taskRoomIdYr : String? = null
    private var  taskExecId : String? = null
    private var  taskExecIdSecond : String? = null
    private var  title: String? = null
    /**
     * Created empty on first use, so initView and the observer share one instance whose contents
     * the observer replaces.
     */
    private val adapter: InterviewRecordAdapter by lazy {
        InterviewRecordAdapter(arrayListOf())
    }

    override fun initData() {
        mViewModel.loadInterviewRecords(taskRoomId, taskExecId)
    }

    override fun initView(savedInstanceState: Bundle?) {

        taskRoomId = requireActivity().intent?.getStringExtra("task_room_id")
        taskRoomIdYr= requireActivity().intent?.getStringExtra("task_room_id_yr")
        taskExecId = requireActivity().intent?.getStringExtra("task_exec_id")
        taskExecIdSecond = requireActivity().intent?.getStringExtra("task_exec_id")
        title = requireActivity().intent?.getStringExtra("title")

        mViewBind.interviewRecordRv.let {
            it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        mViewBind.btnAddInterviewRecord.setOnClickListener {
            // 1001 is the request code that onActivityResult checks before reloading.
            AddInterviewRecordActivity.start(this@InterviewRecordFragment2, taskRoomId,taskRoomIdYr,taskExecId,taskExecIdSecond,title, 1001)
        }
    }

    override fun createObserver() {
        // Bound to this fragment's lifecycle, so emitted lists reach the adapter only while the
        // fragment is active.
        mViewModel.getInterviewRecords().observe(this){
            adapter.setList(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // 请求码为 1001 并且结果码为 RESULT_OK 时
            if (requestCode == 1001) {

                // Reloads with the same intent IDs; the observer then hands the new list to the
                // adapter.
                mViewModel.loadInterviewRecords(taskRoomId, taskExecId)

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
