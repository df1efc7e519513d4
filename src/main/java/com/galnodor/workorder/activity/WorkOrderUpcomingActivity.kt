/*
 * Shows a two-tab screen of work orders, one tab for the order pool and one for the user's own
 * orders, after loading two lists in a chain. initData registers the network monitor and the event
 * bus, reads the user id and account, and asks the presenter for projects by member id. The
 * presenter answers through showSortLevels, which collects region ids and then requests the sort
 * levels. showSortLevelResult stores those levels and builds the tabs, or showSortError builds
 * them without levels. Both fragments get the same bundle of project ids, sort levels and member
 * id.
 */
package com.galnodor.workorder.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import building.Region2
import org.greenrobot.eventbus.EventBus as MessageBus
import org.greenrobot.eventbus.Subscribe as Subscriber
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity
import com.galnodor.workorder.R
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity
import com.galnodor.workorder.base.BaseWorkOrderActivity
import com.zallato.parkcontrol.manager.UserManager
import app.config.AppConfig
import workorder.contract.SortLevelView
import app.imagepicker.NetworkMonitor
import app.imagepicker.WorkOrderCache
import app.network2.TypedFlag
import org.greenrobot.eventbus.ThreadMode
import workorder.presenter.WorkOrderSortPresenter
import app.welronex.MyWorkOrderListFragment
import app.welronex.WorkOrderPoolListFragment
import app.workorder.remote.WorkOrderSortRepo
import app.util.SurveyHelper
import app.util.ToastUtils2
import v2.ClickTracker
import java.io.Serializable

class WorkOrderUpcomingActivity : BaseWorkOrderActivity(), SortLevelView {

    private var presenter: WorkOrderSortPresenter? = null

    private var memberId: String? = null

    private var account: String? = null

    private lateinit var projectNames: ArrayList<String>

    /**
     * Depends on presenter having been assigned by getBasePresenter first, or the non-null
     * assertion throws; the reply comes back through showSortLevels or showSortError.
     */
    private fun loadWorkOrders(memberId: String?) {
        presenter!!.loadProjectsByMemberId(memberId)
    }

    private var toolbar: Toolbar? = null
    private var viewPager: ViewPager? = null
    private var fragments: ArrayList<Fragment>? = null
    private lateinit var titles: MutableList<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_upcoming_order)

        toolbar = findViewById<View>(R.id.toobarBack) as Toolbar
        toolbar!!.setOnClickListener { onBackClicked(this, it) }

        initData()

    }

    /**
     * Unregisters from both the event bus and the network monitor that initData registered with,
     * so neither keeps a reference to a destroyed activity.
     */
    override fun onDestroy() {
        if (MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().unregister(this)
        }
        networkMonitor!!.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread after initData registers with the bus; a true firstBoolean
     * hides the error banner and false shows it, so the banner follows the latest event.
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(flag: TypedFlag) {
        if (flag.firstBoolean) {
            networkErrorView!!.visibility = View.GONE
        } else {
            networkErrorView!!.visibility = View.VISIBLE
        }
    }

    private var networkMonitor: NetworkMonitor? = null

    private fun initData() {

        SurveyHelper.showSurveyIfAlive(this
            , AppConfig.SURVEY_WORK_ORDER_MANAGE_SID
            , AppConfig.SURVEY_WORK_ORDER_MANAGE_CID)

        networkMonitor = NetworkMonitor.create()
        networkMonitor!!.register(this)
        // The banner view is looked up here, before the bus registration below, so
        // onNetworkChangeEvent finds it set once events can arrive.
        networkErrorView = findViewById<View>(R.id.upcoming_network_error) as RelativeLayout?
        networkErrorText = findViewById<View>(R.id.appl_networkerror_tv) as TextView?
        networkErrorText?.text = "当前网络不给力，可能导致收不到工单，请检查你的网络设置或换个环境试试"

        if (!MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().register(this)
        }
        memberId = UserManager.getInstance().uid
        account = UserManager.getInstance().account
        // Both values must be non-empty to load anything; otherwise only a toast is shown and no
        // tabs are built.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(account)) {
            loadWorkOrders(memberId)
        } else {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试")
        }

    }

    private fun onBackClicked(activity: WorkOrderUpcomingActivity, view: View?) {
        ClickTracker.onClick(view)
        activity.finish()
    }

    /**
     * Shows and hides the page fragments through the fragment manager as pages come and go.
     */
    internal inner class ProjectPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val fragments: ArrayList<Fragment>?
    ) : FragmentPagerAdapter(fragmentManager) {

        /**
         * Each page fragment is explicitly shown when the pager attaches it, and hidden in
         * destroyItem when it is detached.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentManager.beginTransaction().show(fragment).commit()
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            // Looks the fragment up by position in the list rather than using the passed object,
            // so the list order must match the pager positions.
            val fragment = fragments!![position]
            fragmentManager.beginTransaction().hide(fragment).commit()
        }

        /**
         * The page count comes from fragments, while titles are read by the same index, so titles
         * needs at least as many entries as fragments; both hold two here.
         */
        override fun getCount(): Int {
            return fragments!!.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    /**
     * Filled only by appending in showSortLevelResult and never cleared.
     */
    private val sortLevels: MutableList<WorkOrderSortLevelEntity> = mutableListOf()
    /**
     * Requests only the first page of up to 100 sort-level records for the cached account.
     */
    private fun loadProjects() {
        val param: MutableMap<String, Any> = HashMap()
        var userAccount = WorkOrderCache.getAccountPrefixUpper()
        param["userAccount"] = userAccount
        param["pageNum"] = 1
        param["pageSize"] = 100
        presenter!!.loadOrderSortList(param)

    }

    override fun showSortLevelResult(result: ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>) {
        // A null or empty record list still leads to initView, with sortLevels left unchanged.
        var data = result.data?.records
        if (null != data && data.isNotEmpty()) {
            sortLevels.addAll(data)
        }
        initView()
    }

    private var networkErrorText: TextView? = null
    private var networkErrorView: RelativeLayout? = null
    /**
     * Any exception during setup is caught and logged, so a failure part way leaves the screen
     * partly built instead of crashing.
     */
    private fun initView() {
        try {
            var tabContent = findViewById<View>(R.id.tabOrderContent) as TabLayout
            titles = ArrayList()
            var orderPool = getString(R.string.order_pool)
            var myOrders = getString(R.string.my_worder_list)
            titles.add(orderPool)
            titles.add(myOrders)
            for (charSequence in titles) {
                tabContent.addTab(tabContent.newTab().setText(charSequence))
            }


            tabContent.setTabTextColors(
                getResources().getColor(R.color.pc_control_button_status_second),
                getResources().getColor(R.color.pc_control_button_status_primary)
            )

            viewPager = findViewById<View>(R.id.vpContent) as ViewPager
            fragments = ArrayList()
            val bundle = Bundle()
            // projectNames is unset when initView is reached through showSortError before
            // showSortLevels ran, so the key is then omitted.
            if (::projectNames.isInitialized) {
                bundle.putStringArrayList("projects", projectNames)
            }
            // mutableListOf produces an ArrayList, which is why this cast to Serializable
            // succeeds.
            bundle.putSerializable("sortLevel", sortLevels as Serializable)
            bundle.putString("memberId", memberId)
            val wordOrderPoolListFragment = WorkOrderPoolListFragment.newInstance(this, bundle)
            val myWorkOrderListFragment = MyWorkOrderListFragment.newInstance(this, bundle)
            fragments!!.add(wordOrderPoolListFragment)
            fragments!!.add(myWorkOrderListFragment)
            val adapter = ProjectPagerAdapter(supportFragmentManager, fragments)
            viewPager!!.adapter = adapter
            viewPager!!.setCurrentItem(0)
            viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
            tabContent.setupWithViewPager(viewPager)
            // Observed with this activity as lifecycle owner; every message on this channel
            // triggers notifyFinish.
            LiveEventBus.get("seckill", String::class.java).observe(this, Observer {
                notifyFinish(it)
            })

        } catch (e: Exception) {
            Log.e("initView", "initView", e)
        }
    }

    /**
     * Ignores the received value and always posts the same text on the finish channel.
     */
    private fun notifyFinish(it: String?) {
        LiveEventBus.get<String>("finish").post("done")
    }

    companion object {
        private val TAG = WorkOrderUpcomingActivity::class.java.simpleName
    }

    /**
     * A null or empty list shows a toast and stops, so the tabs are never built on this path.
     */
    override fun showSortLevels(regions: List<Region2>?) {
        if (regions == null || regions.isEmpty()) {
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员")
            return
        }
        projectNames = ArrayList()
        // Only each region's id is kept; for example, regions with ids A and B give projectNames
        // of A and B, which then travel in the fragments' bundle.
        for (regionList in regions) {
            projectNames.add(regionList.id)
        }
        loadProjects()
    }

    /**
     * Creates a new presenter on each call and keeps it in the field that the load methods use.
     */
    override fun getBasePresenter(): BasePresenter<*, *> {
        presenter = WorkOrderSortPresenter(WorkOrderSortRepo(), this)
        return presenter as WorkOrderSortPresenter
    }

    /**
     * Shows the same toast as for an empty project list, then still builds the tabs, with whatever
     * sort levels were already stored.
     */
    override fun showSortError(message: String) {
        ToastUtils2.showShortToast("项目列表不能为空,请联系管理员")
        initView()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra gives -1, which leaves the page unchanged; 0 selects the order pool and
        // 1 the user's own orders. If the pager is not built yet, nothing happens.
        var currentPage = intent.getIntExtra("page", -1)
        if (currentPage > -1) {
            viewPager?.currentItem = currentPage
        }
    }
}
