/*
 * Shows the vacant-house inspection history for one room. Factory.newInstance stores the
 * arguments, and onCreateView reads them, registers a receiver for "submit_task_success" and makes
 * the first request. Each later broadcast repeats the request. reloadData builds a request map
 * from those arguments plus the signed-in user's account, name, member id, phone and project
 * codes, then hands it to the VacantHousePresenter made in createPresenter. The presenter answers
 * through onRecordsLoaded, which installs a fresh adapter on the list. The remaining lifecycle
 * overrides wrap the superclass calls in tracing hooks.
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
import appconfig.AppModeHolder
import com.aspsine.irecyclerview.IRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.bean.task.VacantHistoryEntity
import com.zallato.parkcontrol.manager.UserManager
import mvp.BasePresenter
import mvpfragment.BaseMvpFragment
import taskadapter.VacantRecordAdapter
import taskcontract.VacantRecordModel
import taskcontract.VacantRecordView
import taskmodel.VacantHouseRepository
import taskpresenter.VacantHousePresenter
import app.util.UserInfoUtils

@NBSInstrumented
class VacantRecordFragment : BaseMvpFragment<Any>(), VacantRecordView{
    /**
     * Created in onCreateView and unregistered in onDestroyView, so it is registered only while
     * the view exists.
     */
    lateinit var receiver: BroadcastReceiver
    lateinit var recyclerView : IRecyclerView
    lateinit var emptyView: LinearLayout
    /**
     * Assigned in createPresenter. The first reloadData call in onCreateView uses it, so
     * createPresenter has to have run by then.
     */
    lateinit var vacantHousePresenter :VacantHousePresenter
    lateinit var roomId :String
    lateinit var projectId :String
    lateinit var taskId :String
    lateinit var taskExecId :String

    companion object Factory {
        fun newInstance(roomId: String?, projectId: String?, taskId: String?,
                        taskExecId: String?): VacantRecordFragment {
            val args = Bundle()
            args.putString("roomId", roomId)
            args.putString("projectId", projectId)
            args.putString("taskId", taskId)
            // The key is "taskexecId" with a lower-case e, and onCreateView must read the same
            // spelling.
            args.putString("taskexecId", taskExecId)
            val fragment = VacantRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): BasePresenter<VacantRecordModel, VacantRecordView> {
        vacantHousePresenter= VacantHousePresenter(VacantHouseRepository(), this)
        return vacantHousePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(VacantRecordFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(VacantRecordFragment::class.java.name);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(VacantRecordFragment::class.java.name,
            "com.galnodor.staff.task.fragment.VacantRecordFragment",container)
        val view: View = inflater.inflate(R.layout.fragment_vacantrecord, null)
        recyclerView = view.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyView= view.findViewById(R.id.fragmentvacantrecord_lin_empty)

        // Each !! throws if the fragment was built without newInstance or with a null value for
        // that key, so all four arguments are required.
        roomId = arguments?.getString("roomId")!!
        projectId = arguments?.getString("projectId")!!
        taskId = arguments?.getString("taskId")!!
        taskExecId = arguments?.getString("taskexecId")!!

        recyclerView=view.findViewById(R.id.fragmentvacantrecord_rv_irv)
        emptyView=view.findViewById(R.id.fragmentvacantrecord_lin_empty)
        // A default vertical LinearLayoutManager, so the records show as a single scrolling list.
        recyclerView.layoutManager= LinearLayoutManager(requireContext())
        val filter = IntentFilter("submit_task_success")
        receiver= object : BroadcastReceiver(){
            // Every matching broadcast reloads the whole list from the presenter.
            override fun onReceive(context: Context, intent: Intent) {
                reloadData()
            }
        }
        // Paired with unregisterReceiver in onDestroyView.
        getAttachedActivity()?.registerReceiver(receiver, filter)
        // First load. It runs again whenever the view is recreated, because the receiver and the
        // request both live in onCreateView.
        reloadData()

        NBSFragmentSession.fragmentOnCreateViewEnd(VacantRecordFragment::class.java.name,
            "com.galnodor.staff.task.fragment.VacantRecordFragment");
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(receiver)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this::class.java.name,isVisible);
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(VacantRecordFragment::class.java.name,
            "com.galnodor.staff.task.fragment.VacantRecordFragment");
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(VacantRecordFragment::class.java.name,
            "com.galnodor.staff.task.fragment.VacantRecordFragment");
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this::class.java.name,"com.galnodor.staff.task.fragment.VacantRecordFragment");
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(VacantRecordFragment::class.java.name,
            "com.galnodor.staff.task.fragment.VacantRecordFragment");
    }

    /**
     * Rebuilt on every reload, so the user fields reflect whatever the user helpers return at that
     * moment. createBy and currentUserAccount carry the same account value.
     */
    private fun buildParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["checkRoomId"] = roomId
        params["createBy"] = UserInfoUtils.getUserAccount()
        params["currentUserAccount"] = UserInfoUtils.getUserAccount()
        params["currentUserMemberId"] = UserManager.getInstance().uid
        params["currentUserName"] = UserInfoUtils.getUserName()
        // A non-empty phone without '*' is sent as it is. A phone like "12***89" contains '*', so
        // the mobile value overwrites it. A null or empty phone also falls back to the mobile
        // value.
        if (null != UserInfoUtils.getUserPhone() && UserInfoUtils.getUserPhone() != "") {
            params["currentUserPhone"] = UserInfoUtils.getUserPhone()
            var phone = UserInfoUtils.getUserPhone()
            // a masked phone number is replaced by the mobile number
            if (phone.indexOf('*') != -1) {
                params["currentUserPhone"] = UserInfoUtils.getUserMobile()
            }
        } else {
            params["currentUserPhone"] = UserInfoUtils.getUserMobile()
        }

        params["projectCodes"] = AppModeHolder.projectCodes
        params["projectId"] = projectId
        params["taskId"] = taskId
        params["taskexecId"] = taskExecId
        return params
    }
    /**
     * Presenter callback, which passes the loaded list straight to showRecords.
     */
    override fun onRecordsLoaded(lst: ArrayList<VacantHistoryEntity>) {
        showRecords(lst)
    }

    fun reloadData(){
        if (vacantHousePresenter != null) {
            vacantHousePresenter.loadVacantRecords( buildParams())
        }
    }

    fun showRecords(dataList: List<VacantHistoryEntity>) {
        // A new adapter is created on each call, so the shown list is replaced, not merged with
        // earlier results.
        val adapter = VacantRecordAdapter(getAttachedActivity(), dataList)
        recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Reports the visibility change to the tracing hook before the superclass handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
