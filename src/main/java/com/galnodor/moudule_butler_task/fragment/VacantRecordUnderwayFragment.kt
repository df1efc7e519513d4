/*
 * Shows the vacant-house inspection history of one room and reloads it whenever a
 * "submit_task_success" broadcast arrives. onCreateView reads the room, project, task and exec IDs
 * from the fragment arguments, registers the broadcast receiver and starts the first load.
 * refreshData builds a request map from those IDs plus the current user's account, name, member id
 * and phone, and hands it to the presenter created in getBasePresenter. The presenter reports back
 * through onRecordsLoaded, which puts the results into a new list adapter. The receiver stays
 * registered until onDestroy.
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
import app.talnerix.contract.VacantHistoryModel
import app.talnerix.contract.VacantRecordView
import app.talnerix.repository.VacantHouseModel
import app.presenter.VacantHistoryPresenter
import app.util.UserInfoUtils
import butler.task.adapter.VacantHistoryAdapter
import com.aspsine.irecyclerview.IRecyclerView
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.fragment.BaseRequestFragment
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity
import com.zallato.parkcontrol.manager.UserManager

class VacantRecordUnderwayFragment: BaseRequestFragment<Any>(), VacantRecordView {

    lateinit var recyclerView: IRecyclerView
    lateinit var emptyView: LinearLayout
    /**
     * These IDs are set in onCreateView from the arguments; the !! there throws if an argument is
     * missing, before any request is sent.
     */
    lateinit var roomID:String
    lateinit var projectId:String
    lateinit var taskId:String
    lateinit var taskexecId:String

    /**
     * Set only in getBasePresenter; refreshData reads it, so getBasePresenter must have run before
     * any reload.
     */
    lateinit var vacantHousePresenter : VacantHistoryPresenter

    lateinit var receiver: BroadcastReceiver

    /**
     * Presenter callback with the loaded history, forwarded unchanged to showRecords.
     */
    override fun onRecordsLoaded(lst: ArrayList<VacantHistoryEntity>) {
        showRecords(lst)
    }

    /**
     * Builds the presenter with a new VacantHouseModel and this fragment as its view, and keeps
     * the reference that refreshData uses.
     */
    override fun getBasePresenter(): BasePresenter<VacantHistoryModel, VacantRecordView>? {
        vacantHousePresenter = VacantHistoryPresenter(VacantHouseModel(), this)
        return vacantHousePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vacantrecord, null)
        recyclerView = view.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyView = view.findViewById(R.id.fragmentvacantrecord_lin_empty)

        //拿值
        roomID = arguments?.getString("roomId")!!
        projectId = arguments?.getString("projectId")!!
        taskId = arguments?.getString("taskId")!!
        taskexecId = arguments?.getString("taskexecId")!!

        recyclerView = view!!.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyView = view.findViewById(R.id.fragmentvacantrecord_lin_empty)
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        //监听数据提交成功
        val filter = IntentFilter("submit_task_success")
        // A receiver left from an earlier onCreateView is unregistered before being replaced, so
        // only one receiver per fragment stays registered.
        if (this::receiver.isInitialized) {
            activity?.unregisterReceiver(receiver)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                //接收后调用刷新方法
                refreshData()
            }
        }
        // Registered on the activity; every matching broadcast calls refreshData, which sends the
        // same IDs again.
        activity?.registerReceiver(receiver, filter)
        // The first load must come after the IDs are assigned, because buildParams reads them.
        refreshData()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver assigned last in onCreateView.
        requireContext().unregisterReceiver(receiver)
    }

    /**
     * Called for the first load and by the receiver; each call sends a full request built fresh by
     * buildParams.
     */
    fun refreshData(){
        //重新加载数据
        if(vacantHousePresenter != null) {
            vacantHousePresenter.loadHistory(buildParams())
        }
    }

    /**
     * The account value fills both createBy and currentUserAccount; projectCodes is taken from
     * BaseConstant.lstProject as it stands at call time.
     */
    private fun buildParams():HashMap<String,Any?> {
        val map = hashMapOf<String,Any?>()
        //room_id
        map["checkRoomId"] = roomID
        //createBy
        map["createBy"] = UserInfoUtils.getUserAccount()
        //currentUserAccount
        map["currentUserAccount"] = UserInfoUtils.getUserAccount()
        //currentUserMemberId
        map["currentUserMemberId"] = UserManager.getInstance().uid
        //currentUserName
        map["currentUserName"] = UserInfoUtils.getUserNickname()
        //currentUserPhone
        if (UserInfoUtils.getUserPhone() != null && UserInfoUtils.getUserPhone() != "") {
            // A phone that is null, empty or contains '*' is replaced by the login phone, e.g.
            // "138****1234" sends the login phone instead.
            map["currentUserPhone"] = UserInfoUtils.getUserPhone()
            val phone = UserInfoUtils.getUserPhone()

            if (phone.indexOf('*') != -1) {
                map["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        }else{
            map["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        //projectCodes
        map["projectCodes"] = BaseConstant.lstProject
        //projectId
        map["projectId"] = projectId
        //taskId
        map["taskId"] = taskId
        //taskexecId
        map["taskexecId"] = taskexecId

        return map
    }

    /**
     * Each call builds a new adapter over the given list instead of updating the old one, so a
     * refresh replaces the whole list.
     */
    fun showRecords(dataList: List<VacantHistoryEntity>) {
        val adapter = VacantHistoryAdapter(activity, dataList)
        recyclerView.adapter = adapter
    }

    companion object
}
