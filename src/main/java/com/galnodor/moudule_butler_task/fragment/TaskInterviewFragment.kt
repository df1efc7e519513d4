/*
 * Shows one room's interview record for a task execution and lets the user mark it valid or not
 * valid, with a reason, before submitting. initView reads the IDs from the host activity's intent
 * and wires up the grid and buttons. initData asks the view model to load the record by roomId and
 * taskExecId. The observers in createObserver either show the empty state or call renderTaskInfo.
 * renderTaskInfo also caches taskexecRecdId, which submitEvaluation sends later. A successful
 * submit posts an EventBus event and opens a dialog that either adds another record or closes the
 * screen.
 */
package com.galnodor.moudule_butler_task.fragment

import butler.task.adapter.InterviewImageAdapter
import app.imagepicker.WorkOrderCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.oldarch.eventbus.ClientEvent
import com.galnodor.moudule_butler_task.activity.AddInterviewRecordActivity
import com.galnodor.moudule_butler_task.databinding.FragmentInterviewTaskInfoBinding
import com.galnodor.moudule_butler_task.entity.InterViewTaskInfoResponse
import com.galnodor.moudule_butler_task.viewmodel.InterviewTaskInfoViewModel
import com.galnodor.workorder.activity.VidioPlayActivity
import app.util.ToastUtils2
import dialog2.ConfirmDialog
import app.image.InterviewDisplay
import org.greenrobot.eventbus.EventBus

class TaskInterviewFragment : BaseCommonFragment<InterviewTaskInfoViewModel, FragmentInterviewTaskInfoBinding>() {
    /**
     * Starts empty and is refilled by renderTaskInfo through setList. Its items are picture URLs,
     * optionally followed by a single "audio" marker string.
     */
    private val adapter: InterviewImageAdapter by lazy {
        InterviewImageAdapter(arrayListOf())
    }

    private var title: String? = null
    private var taskExecId: String? = null
    private var projectId: String? = null
    private var roomId: String? = null
    private var roomIdYr: String? = null
    private var taskId: String? = null

    /**
     * Assigned only inside the task-info observer, so reading it before the first emission would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var taskInfoResponse: InterViewTaskInfoResponse

    /**
     * Set from checkItemByRecdId in renderTaskInfo. If no check item has been rendered it stays
     * null, and submitEvaluation then sends an empty string.
     */
    private var taskexecRecdId:String?=null

    override fun initView(savedInstanceState: Bundle?) {
        readIntentExtras()

        mViewBind.imageAudioRv.run {
            layoutManager = GridLayoutManager(this.context, 4)
            adapter = this@TaskInterviewFragment.adapter
        }

        mViewBind.btnCreateWorkOrder.setOnClickListener {
            submitEvaluation()
        }

        mViewBind.btnAddInterviewRecord.setOnClickListener {
            openAddInterviewRecord()
        }

    }

    /**
     * The IDs come from the host activity's intent, not from fragment arguments. A missing extra
     * stays null, which loadTaskInfo receives as-is.
     */
    private fun readIntentExtras() {
        taskExecId = requireActivity().intent?.getStringExtra("task_exec_id")
        roomId = requireActivity().intent?.getStringExtra("task_room_id")
        roomIdYr = requireActivity().intent?.getStringExtra("task_room_id_yr")
        projectId = requireActivity().intent?.getStringExtra("task_project_id")
        title = requireActivity().intent?.getStringExtra("title")
        taskId = requireActivity().intent?.getStringExtra("task_id")
    }

    /**
     * 提交访谈评价。无效访谈时必须填写评价理由。
     */
    private fun submitEvaluation() {
        val isNotValid = mViewBind.notValidInterviewRb.isChecked
        val evaluateContent = mViewBind.interviewInfoEtContent.text.toString()
        // A reason is required only for a not-valid interview. Example: not valid with empty text
        // shows the toast and sends nothing, while valid with empty text is submitted.
        if (isNotValid && TextUtils.isEmpty(evaluateContent)) {
            ToastUtils2.showShortToast("请输入评价理由，无效访谈，必须给管家反馈建议。")
            return
        }
        // The validity flag is 1 for not valid and 0 for valid, the same encoding renderTaskInfo
        // reads back from isValidInterview. Each null ID is sent as an empty string.
        mViewModel.submitData(
            if (isNotValid) 1 else 0,
            evaluateContent,
            taskexecRecdId?:"",
            taskId?:"",
            WorkOrderCache.getAccountPrefixUpper(),
            roomId?:"",
            taskExecId?:""
        )
    }

    override fun createObserver() {
        mViewModel.getTaskInfo().observe(this) {
            taskInfoResponse = it
            // The empty state appears only when there is neither a check item nor any interview
            // record. Either one alone is enough to show the content and the submit button.
            if (taskInfoResponse.checkItemByRecdId == null
                && taskInfoResponse.taskExecInterviewRecordOutVos.isNullOrEmpty()
            ){

                mViewBind.noInterviewRecord.visibility = View.VISIBLE
                mViewBind.btnAddInterviewRecord.visibility = View.VISIBLE

                mViewBind.btnCreateWorkOrder.visibility = View.GONE
                mViewBind.contentLayout.visibility = View.GONE
            }else{

                mViewBind.noInterviewRecord.visibility = View.GONE
                mViewBind.btnAddInterviewRecord.visibility = View.GONE

                mViewBind.btnCreateWorkOrder.visibility = View.VISIBLE
                mViewBind.contentLayout.visibility = View.VISIBLE

                renderTaskInfo(taskInfoResponse)
            }
        }

        mViewModel.getSubmitResult().observe(this){
            // Notifies EventBus subscribers elsewhere before the dialog appears.
            EventBus.getDefault().post(ClientEvent(113))
            showSubmitSuccessDialog()
        }
    }

    override fun initData() {
        mViewModel.loadTaskInfo(roomId, taskExecId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code openAddInterviewRecord passes. Only an OK result for it reloads
        // the data with the same roomId and taskExecId.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //刷新数据
            mViewModel.loadTaskInfo(roomId, taskExecId)
        }
    }

    /**
     * 展示房间数据
     */
    private fun renderTaskInfo(data: InterViewTaskInfoResponse) {
        val interviewRecordList = data.taskExecInterviewRecordOutVos
        // The standard, end time and taskexecRecdId are written only when a check item exists;
        // otherwise the earlier values are left as they were.
        data.checkItemByRecdId?.let { roomCheckItem ->
            mViewBind.standedTv.text = "访谈标准：${roomCheckItem.taskStandard}"
            mViewBind.endTimeTv.text = "截止时间：${roomCheckItem.taskPlanEndTime}"
            taskexecRecdId=roomCheckItem.taskexecRecdId
        }

        // Only the first record is displayed. getOrNull turns an empty list into null instead of
        // throwing.
        val interviewRecord = interviewRecordList.getOrNull(0)//展示日常访谈
        if (interviewRecord != null) {
            mViewBind.run {
                interviewTypeTv.text = interviewRecord.interviewTypeName
                interviewTimeTv.text = interviewRecord.taskPertimeCompletedTime
                interviewIdentityTv.text = InterviewDisplay.formatUserRole(interviewRecord)
                interviewPersonTv.text = "访谈人：${interviewRecord.taskpkgOwnerName}"
                serviceScoreTv.apply {
                    InterviewDisplay.bindScore(
                        interviewRecord.score.toString(),
                        interviewRecord.subtaskExecStatus,
                        this
                    )
                }

                val interviewDesc = InterviewDisplay.formatInterviewContent(
                    interviewRecord.recordTypeContent,
                    interviewRecord.interviewContent
                )
                interviewTvGtcontent.visibility =
                    if (interviewDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                interviewTvGtcontent.text = interviewDesc

                // The file area is shown when there is at least one picture or any audio entry.
                if (!interviewRecord.listPicUrl.isNullOrEmpty() || !interviewRecord.audioInfo.isNullOrEmpty()) {
                    fileLayout.visibility = View.VISIBLE
                } else {

                    fileLayout.visibility = View.GONE

                }

                // Picture URLs are kept in their order and the "audio" marker goes last. Example:
                // two pictures plus audio give ["u1", "u2", "audio"], and tapping position 2 opens
                // the player.
                var imageList: MutableList<String> = mutableListOf()
                interviewRecord.listPicUrl?.forEach {
                    imageList.add(it)
                }
                if (!interviewRecord.audioInfo.isNullOrEmpty()) {
                    imageList.add("audio")
                }

                adapter.run {
                    setList(imageList)
                    // Only the marker item reacts to taps; picture items do nothing here. Each
                    // render replaces the listener, so it uses the current record's audio.
                    setOnItemClickListener { _, _, position ->
                        if ("audio" == getItem(position)) {
                            val video = Intent(this@TaskInterviewFragment.context, VidioPlayActivity::class.java)
                            val bundle = Bundle()
                            // Only the first audio entry is passed, under the key "imageUrl".
                            bundle.putString("imageUrl",interviewRecord.audioInfo.getOrNull(0))
                            video.putExtras(bundle)
                            requireActivity().startActivity(video)
                        }
                    }
                }


            }
        }


        val roomCheckItemByRecdId = data.checkItemByRecdId
        // With a check item, the radio buttons mirror the stored isValidInterview: 0 selects valid
        // and any other value selects not valid. The saved evaluation text is restored into the
        // input.
        if (roomCheckItemByRecdId == null) {
            //没有抽检数据显示有效访谈
            mViewBind.validInterviewRb.isChecked = true
        } else {
            //有抽检数据必须选择一个有效性
            mViewBind.validInterviewRb.isChecked = roomCheckItemByRecdId.isValidInterview == 0

            mViewBind.notValidInterviewRb.isChecked = roomCheckItemByRecdId.isValidInterview != 0

            mViewBind.interviewInfoEtContent.setText(roomCheckItemByRecdId.interviewEvaluate)
        }

    }

    override fun onResume() {
        super.onResume()
    }


    private fun showSubmitSuccessDialog(){
        val dialog = ConfirmDialog(requireActivity()).apply {
            setTitleText("提交成功！")
            setMessageText("抽检结果已提交，是否继续追加访谈记录？")
            // The cancel button goes on to add another record. The confirm button returns
            // RESULT_OK and finishes the host activity.
            setCancelText("追加访谈记录") {
                dismiss()
                openAddInterviewRecord()
            }
            setConfirmText("返回房间列表"){
                dismiss()
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
        dialog.show()

    }

    private fun openAddInterviewRecord() {
        // Passes this fragment and request code 1001, matching the check in onActivityResult. The
        // host activity is finished right after the launch.
        AddInterviewRecordActivity.start(
             this,roomId, roomIdYr,taskExecId,taskId,title,
            1001
        )

        requireActivity()?.finish()
    }
}
