/*
 * Shows the history records of one room's task in a list and reloads them whenever a
 * "submit_task_success" broadcast arrives. onCreateView reads roomId, projectId, taskId and
 * taskexecId from the arguments, prepares the list, registers the receiver and calls loadData.
 * loadData builds the request map and hands it to the presenter that createPresenter stored. The
 * presenter reports back through showHistory, which rebuilds the adapter. createPresenter must
 * have run before loadData, because reading the uninitialized lateinit presenter throws.
 */
package com.galnodor.staff.task.fragment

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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.bean.task.VacantHistoryEntity
import com.zallato.parkcontrol.manager.UserManager

import base.BaseMvpFragment
import mvp.BasePresenter
import adapter.VacantRecordAdapter
import contract.VacantRecordModel
import contract.VacantRecordView
import model.VacantHouseRepository
import presenter.VacantHousePresenter
import config.AppModeHolder
import app.util.UserInfoUtils

/**
 * 进行中
 */
@NBSInstrumented
class VacantRecordUnderwayFragment : BaseMvpFragment<Any>(), VacantRecordView {
    lateinit var recyclerView: IRecyclerView
    lateinit var emptyView: LinearLayout
    lateinit var vacantHousePresenter : VacantHousePresenter
    /**
     * Set from the fragment arguments in onCreateView and sent by buildRequestParams as
     * checkRoomId.
     */
    lateinit var roomID: String
    lateinit var projectId: String
    lateinit var taskId: String
    lateinit var taskexecId: String
    /**
     * Kept as a field so that a rebuilt view can unregister the previous instance and onDestroy
     * can unregister the current one.
     */
    lateinit var receiver: BroadcastReceiver


    companion object


    /**
     * 组装历史记录所需参数
     */
    private fun buildRequestParams(): HashMap<String, Any> {
        // Mixes logged-in user data from UserInfoUtils and UserManager with the task identifiers
        // taken from the arguments, so it needs onCreateView to have run first.
        val requestParams = HashMap<String, Any>()
        requestParams["checkRoomId"] = roomID
        // createBy and currentUserAccount both carry the account of the current user.
        requestParams["createBy"] = UserInfoUtils.getUserAccount()
        requestParams["currentUserAccount"] = UserInfoUtils.getUserAccount()
        requestParams["currentUserMemberId"] = UserManager.getInstance().uid
        requestParams["currentUserName"] = UserInfoUtils.getUserName()
        // currentUserPhone is always filled. A non-empty profile phone is used unless it contains
        // '*'. A null or empty profile phone falls back to the login phone. For example, a profile
        // phone such as "12**" is sent as the login phone.
        if (UserInfoUtils.getUserPhone() != null && UserInfoUtils.getUserPhone() != "") {
            requestParams["currentUserPhone"] = UserInfoUtils.getUserPhone()
            val phone = UserInfoUtils.getUserPhone()
            // a masked phone number is replaced by the login phone
            if (phone.indexOf('*') != -1) {
                requestParams["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        } else {
            requestParams["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        requestParams["projectCodes"] = AppModeHolder.projectCodes
        requestParams["projectId"] = projectId
        requestParams["taskId"] = taskId
        requestParams["taskexecId"] = taskexecId
        return requestParams

    }

    /**
     * The presenter gets this fragment as its view, so loaded results come back through
     * showHistory. It is also kept in vacantHousePresenter for later reloads.
     */
    override fun createPresenter(): BasePresenter<VacantRecordModel, VacantRecordView> {
        vacantHousePresenter = VacantHousePresenter(VacantHouseRepository(), this)
        return vacantHousePresenter
    }

    /**
     * Each result replaces the whole list through setAdapterData.
     */
    override fun showHistory(lst: ArrayList<VacantHistoryEntity>) {
        setAdapterData(lst)
    }

    /**
     * 请求历史记录接口
     */
    fun loadData() {
        // Runs once at view creation and again on every matching broadcast. Each call sends a
        // freshly built parameter map.
        if (vacantHousePresenter != null) {
            val requestParams = buildRequestParams()
            vacantHousePresenter.loadHistory(requestParams)
        }

    }

    /**
     * 设置列表数据
     */
    fun setAdapterData(
        dataList : List<VacantHistoryEntity>
    ){
        // A new adapter is built on every call, so earlier rows are dropped rather than merged
        // with the new ones.
        val mAdapter = VacantRecordAdapter(getHostActivity(),dataList)
        recyclerView.setAdapter(mAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end is reported after it, so the
        // measurement brackets the base-class work. The other lifecycle overrides follow the same
        // pattern.
        NBSTraceEngine.startTracingInFragment(VacantRecordUnderwayFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(VacantRecordUnderwayFragment::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment", container)
        val view = inflater.inflate(2131493325, null)


        recyclerView = view.findViewById(2131297257)
        emptyView = view.findViewById(2131297256)
        // The double-bang operator throws if the arguments or any of these four keys are missing,
        // so all four are required.
        roomID = arguments?.getString("roomId")!!
        projectId = arguments?.getString("projectId")!!
        taskId = arguments?.getString("taskId")!!
        taskexecId = arguments?.getString("taskexecId")!!
        recyclerView = view.findViewById(2131297257)
        emptyView = view.findViewById(2131297256)
        // Vertical linear layout for the record rows.
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        val filter = IntentFilter("submit_task_success")
        // The fragment instance can outlive its view, so onCreateView may run again. Unregistering
        // the earlier receiver first keeps only one registered, so one broadcast triggers one
        // reload.
        if (this::receiver.isInitialized) {
            getHostActivity()?.unregisterReceiver(receiver)
        }
        // Any broadcast with the submit action reloads the list from the server.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loadData()
            }
        }
        // Registered on the host activity. If there is no host at this point, nothing is
        // registered.
        getHostActivity()?.registerReceiver(receiver, filter)
        // Initial load for the newly built view.
        loadData()
        NBSFragmentSession.fragmentOnCreateViewEnd(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment")
        return view

    }



    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in the latest onCreateView when the fragment itself is
        // destroyed, not when only its view is.
        requireContext().unregisterReceiver(receiver)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(VacantRecordUnderwayFragment::class.java.name, isVisible)
        super.onPause()

    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment")

    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(VacantRecordUnderwayFragment::class.java.name, "com.galnodor.staff.task.fragment.VacantRecordUnderwayFragment")

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(
            isVisibleToUser,
            VacantRecordUnderwayFragment::class.java.name
        )
        super.setUserVisibleHint(isVisibleToUser)
    }
}
