/*
 * Shows a paged, pull-to-refresh list of units for a vacant-inspection task and opens a house
 * screen when a unit is tapped. Arguments from newInstance are read in onCreate, onCreateView
 * builds the list and triggers loadData, loadData sends paging and user fields to the presenter,
 * and results return through showInspectionUnits. pageNum is shared state: refresh sets it to 1,
 * load-more increments it, and showInspectionUnits uses it to choose between replacing and
 * appending. loadData needs vacantHousePresenter to have been assigned by getBasePresenter first.
 */
package com.galnodor.moudule_butler_task.fragment

import butler.task.adapter.VacantUnitAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.holder2.VacantInspectionCache
import com.aspsine.irecyclerview.IRecyclerView
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.galnodor.common.oldarch.fragment.BaseRequestFragment
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.widget.LoadMoreFooterView
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.activity.VacantInspectionHouseActiviy
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity
import com.zallato.parkcontrol.manager.UserManager
import app.talnerix.contract.VacantInspectionModel
import app.talnerix.contract.VacantInspectionView
import app.util.UserInfoUtils
import app.talnerix.repository.VacantInspectionHouseModel
import app.presenter.VacantInspectionHousePresenter

/**
 * The fragment registers itself as both the refresh and the load-more listener in initAdapter.
 */
class VacantInspectionUnitFragment : BaseRequestFragment<Any>(), VacantInspectionView, OnRefreshListener, OnLoadMoreListener {
    lateinit var taskexecId: String
    lateinit var taskId: String
    lateinit var contest: String
    private lateinit var recyclerView: IRecyclerView
    private var emptyLayout: LinearLayout? = null
    lateinit var loadMoreFooterView: LoadMoreFooterView
    lateinit var houseAdapter: VacantUnitAdapter
    var taskTypeFlag: Int = 0
        private set
    lateinit var title : String
    lateinit var vacantGrade: String
    lateinit var projectId: String

    lateinit var dataList: ArrayList<VacantInspectionUniteEntity>
    lateinit var vacantHousePresenter: VacantInspectionHousePresenter
    /**
     * Sent as pageSize with every request.
     */
    private val PAGE_SIZE = 20 // 分页尺寸
    /**
     * Starts at 1, and page 1 is the case where showInspectionUnits replaces the list instead of
     * appending.
     */
    private var pageNum = 1 // 加载页数

    companion object {
        fun newInstance(
            taskExecId: String,
            taskId: String,
            taskTypeFlag: Int,
            vacantGrade: String,
            projectId: String,
            taskContent:String
        ): VacantInspectionUnitFragment {
            val bundle = Bundle()
            bundle.run {
                // These keys must match the ones read back in onCreate, and "taskcontent" ends up
                // in contest.
                putString("taskexecId", taskExecId)
                putString("taskId", taskId)
                putInt("taskTypeFlag", taskTypeFlag)
                putString("vacantGrade", vacantGrade)
                putString("projectId", projectId)
                putString("taskcontent", taskContent)
            }
            val fragment = VacantInspectionUnitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString on a missing value gives the text "null", so an absent argument is sent
        // as that string rather than failing.
        taskId = arguments?.getString("taskId").toString()
        taskexecId = arguments?.getString("taskexecId").toString()
        vacantGrade = arguments?.getString("vacantGrade").toString()
        projectId = arguments?.getString("projectId").toString()
        // The !! throws if the fragment was created without arguments; a missing flag defaults to
        // 0.
        taskTypeFlag = arguments?.getInt("taskTypeFlag", 0)!!
        contest = arguments?.getString("taskcontent").toString()
        // The title comes from the host activity's intent, not from the fragment's arguments.
        title = activity?.intent?.getStringExtra("title").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_vacantinfounit, null)
        recyclerView = v.findViewById(R.id.fragmentvacantunit_rv)
        emptyLayout = v.findViewById(R.id.fragmentvacantunit_lin_empty)
        initAdapter()
        return v
    }

    private fun initAdapter() {
        houseAdapter = VacantUnitAdapter(activity, ArrayList())
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(houseAdapter)
        loadMoreFooterView = recyclerView.getLoadMoreFooterView() as LoadMoreFooterView
        recyclerView.setRefreshEnabled(true)
        recyclerView.setOnRefreshListener(this)
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.setOnLoadMoreListener(this)
        // The first request goes out as soon as the view is built, with pageNum still at 1.
        loadData()
    }

    override fun showInspectionUnits(units: List<VacantInspectionUniteEntity>?) {
        // A null or empty response marks the footer as finished, and on page 1 it also clears the
        // list with a fresh empty adapter.
        if (units.isNullOrEmpty()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END)
            if (pageNum == 1) {
                dataList = ArrayList()
                houseAdapter = VacantUnitAdapter(activity, ArrayList())
                recyclerView.adapter = houseAdapter
            }
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE)
            // If the fragment has no activity, the received units are dropped.
            activity?.let {
                // On page 1 a new adapter replaces the old one, so results from earlier refreshes
                // do not stay in the list.
                if (pageNum == 1) {
                    dataList = ArrayList()
                    val list = ArrayList<VacantInspectionUniteEntity>()
                    list.addAll(units)
                    houseAdapter = VacantUnitAdapter(activity, list)
                    recyclerView.adapter = houseAdapter
                    houseAdapter.setOnItemClickListener(object : VacantUnitAdapter.UnitItemClickListener {
                        override fun onItemClick(unit: VacantInspectionUniteEntity, position: Int) {
                            val intent = Intent(activity, VacantInspectionHouseActiviy::class.java)
                            intent.putExtra("task_type", taskTypeFlag)
                            intent.putExtra("task_exec_id", taskexecId)
                            intent.putExtra("task_id", taskId)
                            intent.putExtra("title", title)
                            intent.putExtra("taskcontent", contest)
                            // The cache gets the current dataList at click time, which holds every
                            // page loaded so far.
                            VacantInspectionCache.units = dataList
                            VacantInspectionCache.unit = unit
                            intent.putExtra("projectId", projectId)
                            startActivity(intent)
                        }
                    })
                } else {
                    // Later pages are appended to the existing adapter.
                    houseAdapter.addData(units)
                }
                // dataList grows in step with the adapter; for example, two full pages of 20 give
                // 40 entries.
                dataList.addAll(units)
            }
        }
    }

    private fun loadNextPage() {
        // The page number is advanced before the request, so the response is handled as a
        // non-first page and appended.
        pageNum++
        loadData()
    }

    override fun onLoadMore() {
        // The request is sent only when the footer allows it, and the footer is set to LOADING
        // first.
        if (loadMoreFooterView?.canLoadMore() == true) {
            loadMoreFooterView?.setStatus(LoadMoreFooterView.Status.LOADING)
            loadNextPage()
        }
    }

    override fun showPhotoUrls(urls: List<String>?) {
    }

    override fun showInspectionSaved() {
    }

    override fun getBasePresenter(): BasePresenter<VacantInspectionModel, VacantInspectionView> {
        // The presenter is stored in the field that loadData calls, so it must be assigned here
        // before the first load.
        vacantHousePresenter = VacantInspectionHousePresenter(VacantInspectionHouseModel(), this)
        return vacantHousePresenter
    }

    override fun onRefresh() {
        // Going back to page 1 makes the next response replace the whole list.
        pageNum = 1
        loadData()
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // The refresh indicator is stopped when the request is sent, not when the response
        // arrives.
        recyclerView.setRefreshing(false)
        val map = HashMap<String, Any>()
        map["currentUserAccount"] = UserInfoUtils.getUserAccount()
        map["currentUserMemberId"] = UserManager.getInstance().uid
        map["currentUserName"] = UserInfoUtils.getUserNickname()
        map["currentUserPhone"] = UserInfoUtils.getUserPhone()
        // For example, the second load-more after a refresh sends pageNum 3 with pageSize 20.
        map["pageNum"] = pageNum
        map["pageSize"] = PAGE_SIZE
        map["taskId"] = taskId
        map["taskexecId"] = taskexecId
        map["vacantGrade"] = vacantGrade
        map["projectId"] = projectId
        vacantHousePresenter.loadInspectionHouses(map)
    }
}
