/*
 * Shows the inspection history of one vacant room in a list. newInstance stores the room, project,
 * task and task-exec ids in the arguments. onCreateView reads those ids back, wires up the list,
 * and registers a receiver for the "submit_task_success" broadcast. It then triggers the first
 * load. requestData builds the request map and hands it to the presenter, which reports back
 * through onRecordsLoaded; showRecords then swaps in a new adapter. Each matching broadcast
 * repeats that load, so the list refreshes after a task submission.
 */
package com.galnodor.moudule_butler_task.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.fragment.BaseRequestFragment
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity
import com.zallato.parkcontrol.manager.UserManager
import app.util.UserInfoUtils
import app.talnerix.repository.VacantHouseModel
import app.talnerix.contract.VacantHistoryModel
import app.talnerix.contract.VacantRecordView
import app.presenter.VacantHistoryPresenter
import butler.task.adapter.VacantHistoryAdapter

/**
 * <p>Title: VacantRecordFragment</p>
 * <p>Description: 空置查验历史记录</p>
 */
class VacantRecordFragment : BaseRequestFragment<Any>(), VacantRecordView {
    lateinit var recyclerView: IRecyclerView
    lateinit var emptyLayout: LinearLayout
    lateinit var vacantHousePresenter: VacantHistoryPresenter
    lateinit var roomID: String
    lateinit var projectId: String
    lateinit var taskId: String
    lateinit var taskexecId: String
    lateinit var receiver: BroadcastReceiver

    companion object {
        /**
         * @param roomId 空置房间id
         */
        fun newInstance(
            roomId: String,
            projectId: String,
            taskId: String,
            taskexecId: String
        ): VacantRecordFragment {

            // The keys written here must match the keys that onCreateView reads with !!. A missing
            // key makes that read throw a NullPointerException.
            val bundle = Bundle()
            bundle.putString("roomId", roomId)       //空置房间id
            bundle.putString("projectId", projectId) //项目id
            bundle.putString("taskId", taskId)       //任务id
            bundle.putString("taskexecId", taskexecId)//任务下标id
            val inspectDetailFragment = VacantRecordFragment()
            inspectDetailFragment.setArguments(bundle)

            return inspectDetailFragment
        }
    }

    /**
     * Both createBy and currentUserAccount carry the same user account. The phone entry always
     * ends up unmasked when the stored phone is empty or contains an asterisk.
     */
    private fun buildRequestParams(): HashMap<String, Any?> {
        val requestParams = HashMap<String, Any?>()
        requestParams["checkRoomId"] = roomID
        requestParams["createBy"] = UserInfoUtils.getUserAccount()
        requestParams["currentUserAccount"] = UserInfoUtils.getUserAccount()
        requestParams["currentUserMemberId"] = UserManager.getInstance().uid
        requestParams["currentUserName"] = UserInfoUtils.getUserNickname()
        // Three cases are handled here. A stored phone with no '*' is sent as is. A stored phone
        // such as one with asterisks in the middle is replaced by getUnmaskedPhone(). A null or
        // empty stored phone also falls through to getUnmaskedPhone().
        if (UserInfoUtils.getUserPhone() != null && UserInfoUtils.getUserPhone() != "") {
            requestParams["currentUserPhone"] = UserInfoUtils.getUserPhone()
            val target = UserInfoUtils.getUserPhone()
            if (target.indexOf('*') != -1) {//手机号已脱敏
                requestParams["currentUserPhone"] = UserInfoUtils.getUnmaskedPhone()
            }
        } else {
            requestParams["currentUserPhone"] = UserInfoUtils.getUnmaskedPhone()
        }
        // The project codes come from the shared BaseConstant list, not from this fragment's
        // arguments.
        requestParams["projectCodes"] = BaseConstant.lstProject
        requestParams["projectId"] = projectId
        requestParams["taskId"] = taskId
        requestParams["taskexecId"] = taskexecId
        return requestParams
    }

    /**
     * vacantHousePresenter is lateinit, so calling this before getBasePresenter has assigned it
     * throws rather than skipping the load.
     */
    fun requestData() {
        if (vacantHousePresenter != null) {
            vacantHousePresenter.loadHistory(buildRequestParams())
        }
    }

    /**
     * 显示空置查验记录列表
     */
    fun showRecords(dataList: List<VacantHistoryEntity>) {
        // Every load builds a fresh adapter, so the new list replaces the previous one entirely
        // instead of being appended.
        val recycleAdapter = VacantHistoryAdapter(activity, dataList)

        recyclerView.adapter = recycleAdapter
    }


    /**
     * This is the presenter's callback when the history arrives.
     */
    override fun onRecordsLoaded(lst: java.util.ArrayList<VacantHistoryEntity>) {
        showRecords(lst)
    }

    /**
     * The presenter is created here and stored in the field that requestData uses. The same
     * instance is returned to the base class.
     */
    override fun getBasePresenter(): BasePresenter<VacantHistoryModel, VacantRecordView> {
        vacantHousePresenter = VacantHistoryPresenter(VacantHouseModel(), this)
        return vacantHousePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so the root's layout parameters from the XML are
        // not applied against a container.
        val rootView: View = inflater.inflate(R.layout.fragment_vacantrecord, null)
        recyclerView = rootView.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyLayout = rootView.findViewById(R.id.fragmentvacantrecord_lin_empty)
        //空置房间id，项目id，任务id，任务下标id
        roomID = arguments?.getString("roomId")!!           //空置房间id
        projectId = arguments?.getString("projectId")!!     //项目id
        taskId = arguments?.getString("taskId")!!           //任务id
        taskexecId = arguments?.getString("taskexecId")!!   //任务下标id
        recyclerView = rootView.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyLayout = rootView.findViewById(R.id.fragmentvacantrecord_lin_empty)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The action string must match the one used by whatever broadcasts a successful task
        // submission.
        val intentFilter = IntentFilter("submit_task_success")
        // The view can be created again for the same fragment instance. Unregistering the previous
        // receiver first keeps a single receiver listening, so one broadcast triggers only one
        // reload.
        if (this::receiver.isInitialized) {
            activity?.unregisterReceiver(receiver)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requestData()
            }
        }
        activity?.registerReceiver(receiver, intentFilter)
        requestData()
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        // The receiver is removed only when the fragment itself is destroyed, not when its view
        // is. It therefore keeps reloading while the view is off screen.
        requireContext().unregisterReceiver(receiver)
    }

}
