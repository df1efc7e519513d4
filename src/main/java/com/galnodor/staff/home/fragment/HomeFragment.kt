/*
 * Builds the staff home screen: a banner, a grid of to-do tiles with counts, a shortcut grid, a
 * top error tip, a network-error overlay, and category tabs backed by child fragments. initView
 * builds the banner, to-do grid and tabs, while initData registers listeners and calls loadData,
 * which asks HomeViewModel for counts, shortcuts and banners. createObserver routes each LiveData
 * result into a count field and then into refreshTodoCount, which updates the tile whose display
 * name matches. Platform users get a reduced screen: tabs hidden, fixed quick entries instead of
 * server shortcuts, and several tiles and loads skipped. The event buses, broadcast receiver and
 * network monitor registered in initData are released in onDestroy.
 */
package com.galnodor.staff.home.fragment

import adapter.KeyValueAdapter
import adapter.TodoAdapter2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.architect.ext.init
import com.galnodor.common.web.CommonWebActivity
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.api.bean.BannerInfo
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.bean.payment.TodoEntity
import com.galnodor.staff.dao.TaskSupervisionSubmitEntityDao
import com.galnodor.staff.databinding.FragmentHomeBinding
import com.galnodor.staff.viewmodel.HomeViewModel
import com.galnodor.staff.webview.WebViewActivity
import com.galnodor.workorder.api.bean.WaitHandleTasks
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule
import com.aldevia.device_manage.event.NetworkChangeEvent
import com.aldevia.device_manage.widgets.GridSpaceItemDecoration
import com.zhpan.bannerview.BannerViewPager
import app.dao.DatabaseManager
import app.util.LocationCache
import app.util.LogUtils2
import app.util.ResourceUtils2
import app.util.ToastUtils2
import app.util.UserInfoUtils
import app.util.UserUtils
import entry.DynamicResRepository
import app.imagepicker.NetworkMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sort.window.SortWindow
import app.workdialog.TodoDialog

class HomeFragment : BaseCommonFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Implemented by whoever calls setUpgradeListener; checkUpgrade is invoked from onResume and
     * whenever setUserVisibleHint reports the fragment visible.
     */
    interface UpgradeListener {
        fun checkUpgrade()
    }

    private var upgradeListener: UpgradeListener? = null

    /**
     * Each count field keeps the latest value delivered by its observer, so setupTodoList can seed
     * a tile with the current number; all start at 0 until the view model answers.
     */
    private var todoWorkOrderCount = 0

    private var taskManageCount = 0

    private var pendingCount = 0

    private var pollingCount = 0
    private var offlineRhCount = 0
    private var onlineRhCount = 0
    private var complaintCount = 0
    private var approveCount = 0
    private var knowledgeCount = 0
    private var chargesCount = 0

    /**
     * Kept so registerTopTipReceiver can drop an earlier registration before making a new one, and
     * so onDestroy can unregister it.
     */
    private var topTipReceiver: BroadcastReceiver? = null

    private val todoAdapter by lazy { TodoAdapter2(arrayListOf()) } // 创建列表适配器
    private val shortCutAdapter by lazy { KeyValueAdapter(arrayListOf()) } // 创建列表适配器
    /**
     * Built on first access and casts the host activity to AppCompatActivity, so it may only be
     * touched while attached to such an activity.
     */
    private val guideDialog: TodoDialog by lazy { TodoDialog(activity as AppCompatActivity) }
    private val shortCutManager by lazy {
        SortWindow(context, SortWindow.SortMode.ShortCut)
    }

    //下一单
    private var waitHandleTasks: WaitHandleTasks? = null

    override fun createObserver() {
        // Converts the server shortcut setting into adapter items and keeps the whole response in
        // shortCutEntity; the !! means a null emission throws here.
        mViewModel.getShortCutLiveData().observe(this) {
            shortCutEntity = it!!
            val data = it.setting
            val shortCutList = arrayListOf<KeyValueEntity>()
            // Each entry is resolved by its pname through DynamicResRepository; names the
            // repository does not know return null and are dropped, so the grid can be shorter
            // than the setting list.
            data.forEach { shortCut ->
                DynamicResRepository.getInstance().getKeyValueEntity(shortCut.pname)?.let { item ->
                    item.position = shortCut.unReadChoujiangMsgCount
                    shortCutList.add(
                        item,
                    )
                }
            }

            shortCutAdapter.setList(shortCutList)
        }
        mViewModel.getOaUnreadCount().observe(this) {
            // A count of zero or below hides the badge and clears its text; any positive count
            // shows it, e.g. 7 shows "7".
            mViewBind.oaUnreadNum.visibility = if (it > 0) View.VISIBLE else View.GONE
            mViewBind.oaUnreadNum.text = if (it > 0) it.toString() else null
        }
        mViewModel.getTodoCount().observe(this) {
            // 未读知识数
            knowledgeCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.konledge), knowledgeCount)
        }

        mViewModel.getOaToken().observe(this) {
            // 跳转oa
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("fromtype", "oadocument")
            intent.putExtra("oatoken", it.oaToken)
            intent.putExtra("timestamp", it.timestamp)
            startActivity(intent)
        }
        mViewModel.getApprovalNumber().observe(this) {
            // 待审批数
            approveCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.approve_check), approveCount)
        }

        mViewModel.getRongHuiTaskNumber().observe(this) {
            // 融惠数量 线上 线下
            onlineRhCount = it.online
            offlineRhCount = it.offline
            // One response carries two numbers, each written to its own tile; a tile missing
            // because of permissions just keeps the value in its field.
            refreshTodoCount(ResourceUtils2.getString(R.string.scene_rh), offlineRhCount)
            refreshTodoCount(ResourceUtils2.getString(R.string.longrange_rh), onlineRhCount)
        }

        mViewModel.getComplainCount().observe(this) {
            // 投诉未完成
            complaintCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.complaint_complete), complaintCount)
        }

        mViewModel.getTaskCount().observe(this) {
            // 任务待办数量
            taskManageCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.task_manage_title), taskManageCount)
        }
        mViewModel.getInCompleteCount().observe(this) {
            pendingCount = it
        }

        mViewModel.getServiceToDoNum().observe(this) {
            pollingCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.manage_polling), pollingCount)
        }


        mViewModel.getWaitHandleTasks().observe(this, Observer { response ->
            waitHandleTasks = response
            val waitTasks = response?.waitHandleTasks
            // Only the first entry's count is used: a null or empty list gives 0, a list whose
            // first item has count 5 gives 5, and a null first item or null count also gives 0.
            // The result goes to the billing work order tile.
            val count = if (waitTasks.isNullOrEmpty()) 0 else waitTasks.get(0)?.count ?: 0
            refreshTodoCount(ResourceUtils2.getString(R.string.billing_work_order), count)
        })
        mViewModel.getResourceNum().observe(this) {
            // 缴费订单数量
            chargesCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.main_todo_charges), chargesCount)
        }
        mViewModel.getWorkOrderCount().observe(this) {
            // 待处理工单数
            todoWorkOrderCount = it
            refreshTodoCount(ResourceUtils2.getString(R.string.todo_work_order), todoWorkOrderCount)

        }
        // A null or empty message hides the top tip bar; any text shows it.
        mViewModel.getTaskOfflineSubmitErrorLiveData().observe(this) {
            if (mViewBind == null) return@observe
            if (it.isNullOrEmpty()) {
                mViewBind.ttlTopTip.hide()
            } else {
                mViewBind.ttlTopTip.show(it)
            }
        }

        // Replaces the banner list and rebuilds the banner in image mode, replacing the
        // drawable-only banner that initView creates; the !! rejects a null list.
        mViewModel.getBannerList().observe(this) {
            bannerList = it!!
            setupBanner(false)
        }
    }

    /**
     * Paired by index with tabTypes: position i shows tabTitles[i] and loads a child fragment for
     * tabTypes[i], so both arrays must keep the same length and order.
     */
    private val tabTitles = arrayOf("常用", "管家客服", "工程", "秩序", "环境", "办公")
    private val tabTypes = arrayOf("cy", "gjkf", "gc", "zx", "hj", "bg")

    /**
     * Recreated on every initData; the previous instance is unregistered first so only one monitor
     * stays registered.
     */
    private var helper: NetworkMonitor? = null

    override fun initData() {
        // Platform users do not see the all-applications section or the category tabs.
        if (!UserUtils.isPlatformUser()) {
            mViewBind.allApplyTitle.visibility = View.VISIBLE
            mViewBind.tabLayout.visibility = View.VISIBLE
            mViewBind.viewPager.visibility = View.VISIBLE
        } else {
            mViewBind.allApplyTitle.visibility = View.GONE
            mViewBind.tabLayout.visibility = View.GONE
            mViewBind.viewPager.visibility = View.GONE
        }
        CalnoniaSmartCommunityModule.getInstance().onLogin();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Stores the push service device id in LocationCache for use elsewhere.
        LocationCache.deviceToken =
            PushServiceFactory.getCloudPushService().deviceId

        // A permission change reloads shortcuts, but only while a user is logged in.
        LiveEventBus.get("permission_receiver", Boolean::class.java)
            .observe(this) { _ ->
                if (UserInfoUtils.isLoggedIn()) {
                    mViewModel.loadShortCut()
                }
            }
        // Non-platform users can tap the notice area to request an OA token; the getOaToken
        // observer then opens WebViewActivity with that token and timestamp. Platform users get a
        // non-clickable area and the fixed quick entries instead.
        if (!UserUtils.isPlatformUser()) {
            mViewBind.rlNotify.isClickable = true
            mViewBind.rlNotify.setOnClickListener {
                mViewModel.loadOaToken()
            }
        } else {
            mViewBind.rlNotify.isClickable = false
            loadQuickEntries()
        }
        // Unregisters a monitor left over from an earlier initData before creating a new one; with
        // a null context neither unregister nor register happens.
        context?.let { helper?.unregister(it) }
        helper = NetworkMonitor.create()
        context?.let {
            helper!!.register(it)
        }
        registerTopTipReceiver()
        // Counts locally stored supervision submissions flagged as failed; for example, 3 such
        // rows show the formatted offline-failure message with 3, and none hides the tip.
        val daoSession = DatabaseManager.getInstance().daoSession
        val list: List<TaskSupervisionSubmitEntity>? =
            daoSession.taskSupervisionSubmitEntityDao.queryBuilder()
                .where(TaskSupervisionSubmitEntityDao.Properties.SubmitFail.eq(true)).list()
        if (!list.isNullOrEmpty()) {
            showTopTip(ResourceUtils2.getFormattedString(R.string.offline_task_submit_error_desc, list.size))
        } else {
            showTopTip(null)
        }

        //加载接口
        loadData()

        // Every non-empty message on this channel reloads the work order count and the to-do task
        // info; onResume posts to it, so returning to this screen refreshes those numbers.
        LiveEventBus
            .get("getWorkOrderTaskInfo", String::class.java)
            .observe(this) {
                LogUtils2.log("工单待处理：$it")
                // An empty message is only logged and triggers no reload.
                if (it.toString() != "") {
                    //拉取工单待处理数
                    mViewModel.loadWorkOrderCount()
                    mViewModel.getTodoTaskInfo()
                }
            }
    }

    fun setUpgradeListener(listener: UpgradeListener) {
        upgradeListener = listener
    }

    private fun loadData() {
        if (!TextUtils.isEmpty(UserInfoUtils.getLoginPhone())) {
            // Login type 1 loads user info through the V2 call; every other type uses the original
            // call. Both run only when a login phone exists.
            if (1 == UserUtils.getLoginType()) {
                mViewModel.loadUserInfoV2()
            } else {
                mViewModel.loadUserInfo()
            }

        }
        // The face registration check needs a platform account to be present and is skipped for
        // platform users.
        if (!TextUtils.isEmpty(UserUtils.getPlatformAccount())) {
            if(!UserUtils.isPlatformUser()) {
                mViewModel.checkFaceRegister()
            }
        }
        // Projects, shortcuts, completed count and OA unread count load only for non-platform
        // users; platform users get the fixed quick entries instead.
        if(!UserUtils.isPlatformUser()) {
            mViewModel.getProjectList()
            mViewModel.loadShortCut()
            mViewModel.loadCompletedCount()
            mViewModel.loadOaUnread()
        } else {
            loadQuickEntries()
        }
        // These loads run for every user type; each result reaches its tile through
        // createObserver.
        mViewModel.loadTaskCount()
        mViewModel.loadRongHuiTaskNumber()
        mViewModel.loadComplainCount()
        mViewModel.loadBanners()
        mViewModel.getDepartmentOrganizeData()
        mViewModel.loadProjects()
        //工单待处理数获取
        mViewModel.loadWaitHandleTasks()
        mViewModel.loadServiceToDoNum()
        mViewModel.loadApprovalNumber()
    }

    /**
     * Builds the platform-user shortcut grid from three fixed names instead of the server setting;
     * each name is looked up in DynamicResRepository and unknown ones are skipped, so the grid
     * holds zero to three items.
     */
    private fun loadQuickEntries() {
        val list = ArrayList<KeyValueEntity>()

        val entryNames = listOf(
            R.string.manage_polling,
            R.string.energy_collection,
            R.string.offline_standing_book,
        )

        entryNames.forEach { nameRes ->
            val cusName = ResourceUtils2.getString(nameRes)
            val entity =
                DynamicResRepository.getInstance().getKeyValueEntity(cusName)
            entity?.let { list.add(it) }
        }

        shortCutAdapter.setList(list)
    }


    /**
     * Builds the to-do tiles from permissions checked at call time; the order of the checks is the
     * order of the tiles in the grid, and each tile starts with the count field's current value.
     * Tiles left out here can never be updated later, because refreshTodoCount only touches
     * existing tiles.
     */
    private fun setupTodoList() {
        val data = ArrayList<TodoEntity>()
        if (mViewModel.hasPermission("mobile-order-system")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.todo_work_order)
                countNum = todoWorkOrderCount
            })

        }
        if (!UserUtils.isPlatformUser() && mViewModel.hasPermission("mobile::feeManager")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.main_todo_charges)
                countNum = chargesCount
            })
        }
        if (mViewModel.hasPermission("mobile:smartCommunity:review:offline")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.scene_rh)
                countNum = offlineRhCount
            })
        }

        if (mViewModel.hasPermission("mobile:smartCommunity:review:plan")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.longrange_rh)
                countNum = onlineRhCount
            })
        }

        if (!UserUtils.isPlatformUser() && mViewModel.hasPermission("mobile-task")) {
            if(!UserUtils.isPlatformUser()) {
                data.add(TodoEntity().apply {
                    name = ResourceUtils2.getString(R.string.task_manage_title)
                    countNum = taskManageCount
                })
            }
        }
        if (mViewModel.hasPermission("LedgerManage")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.manage_polling)
                countNum = pollingCount
            })
        }
        // This tile starts at 0 and gets its real number when the getWaitHandleTasks observer
        // calls refreshTodoCount with the same name.
        if (mViewModel.hasPermission("mobile-order-system")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.billing_work_order)
                countNum = 0
            })
        }
        if (!UserUtils.isPlatformUser() && mViewModel.hasPermission("mobile-order-system::workorder::approve-list-first") ||
            mViewModel.hasPermission("mobile-order-system::workorder::approve-list-second")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.approve_check)
                countNum = approveCount
            })
        }
        if (!UserUtils.isPlatformUser() && mViewModel.hasPermission("mobile-order-system::workorder::complain-approvel")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.complaint_complete)
                countNum = complaintCount
            })
        }
        if (!UserUtils.isPlatformUser() && mViewModel.hasPermission("mobile-order-system::workorder::complain-approvel")) {
            data.add(TodoEntity().apply {
                name = ResourceUtils2.getString(R.string.konledge)
                countNum = knowledgeCount
            })
        }

        // Four tiles per row, with a 4px spacing decoration between cells.
        val toDoTaskRv = mViewBind.toDoTaskRv.init(GridLayoutManager(context, 4), todoAdapter)
        toDoTaskRv.addItemDecoration(
            GridSpaceItemDecoration(
                4, resources.getDimensionPixelSize(
                    R.dimen.dd_dimen_4px
                ), resources.getDimensionPixelSize(R.dimen.dd_dimen_4px)
            )
        ) // 列表间隔样式
        // Nested scrolling is off so the grid moves with the surrounding page instead of scrolling
        // on its own.
        toDoTaskRv.isNestedScrollingEnabled = false
        toDoTaskRv.setHasFixedSize(true)

        // 添加日志
        LogUtils2.debug("Test", "List before set: ${data.map { it.name }}")
        todoAdapter.setList(data) // 加载待办
        // A tap resolves the tile's display name to a to-do entry, opens it, and records a click
        // event carrying the same name.
        todoAdapter.setOnItemClickListener { _, _, position ->
            val entity = DynamicResRepository.getInstance()
                .getTodoEntity(todoAdapter.getItem(position).name)
            DynamicResRepository.getInstance().openEntry(mActivity, entity)
            TrackingHelper.track(
                "todo_first_click",
                "first_name",
                todoAdapter.data[position].name,
            )
        }

    }

    /**
     * Tiles are matched by display name, so the name passed must equal the string used in
     * setupTodoList. With tiles [A, B, C] and name B, index 1 gets the new count and only that row
     * is redrawn; an unknown name or an empty list changes nothing.
     */
    private fun refreshTodoCount(name: String, count: Int) {
        val index = todoAdapter.data.indexOfFirst { it.name == name }
        if (index != -1) {
            todoAdapter.data[index].countNum = count
            todoAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Safe to call repeatedly: any earlier receiver is unregistered before the new one is
     * registered.
     */
    private fun registerTopTipReceiver() {
        topTipReceiver?.let { context?.unregisterReceiver(it) }
        topTipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Ignores the broadcast once the host activity is finishing; the !! throws if the
                // fragment is already detached.
                if (activity!!.isFinishing) return
                // The tip text comes from the "topErrorTip" extra; a missing or empty extra hides
                // the bar through showTopTip.
                val tip = intent.getStringExtra("topErrorTip")
                showTopTip(tip)
            }
        }
        // Listens for the "show_main_page_top_tip" action; nothing is registered if the context is
        // null.
        context?.registerReceiver(
            topTipReceiver,
            IntentFilter("show_main_page_top_tip"),
        )
    }

    /**
     * Null and empty messages both hide the bar.
     */
    private fun showTopTip(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            mViewBind.ttlTopTip.show(msg)
        } else {
            mViewBind.ttlTopTip.hide()
        }
    }

    /**
     * The TabLayout's first child is its internal strip holding one view per tab; each tab view is
     * set to wrap its content instead of stretching.
     */
    private fun fixTabWidths(tabLayout: TabLayout) {
        val tabCount = tabLayout.getChildAt(0).let {
            (it as ViewGroup).childCount
        }
        for (i in 0 until tabCount) {
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // With 6 tabs, tab 0 loses its start margin and tab 5 its end margin, so the row sits
            // flush at both edges; the tabs in between keep both margins.
            if (i == 0) {
                params.marginStart = 0
            } else if (i == tabCount - 1) {
                params.marginEnd = 0
            }
            tabView.layoutParams = params
            tabView.invalidate()
        }
    }

    @JvmName("obtainGuideDialog") // the lazy property's getter has the same JVM name
    private fun getGuideDialog(): TodoDialog {
        return guideDialog
    }

    /**
     * Holds the last shortcut response from the view model.
     */
    private var shortCutEntity= ShortCutEntity()

    /**
     * Creates the banner in drawable mode first; the banner observer later swaps it to the server
     * images.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupBanner(true)
        setupTodoList()
        reportDeviceInfo()
        setupTabs()
    }

    // 设置 TabLayout 和 ViewPager 的逻辑
    private fun setupTabs() {
        // One tab per title, each using the custom tab layout; fixTabWidths runs after attach so
        // the tab views it resizes already exist.
        mViewBind?.let { binding ->
            val adapter = HomeTabAdapter(this.requireActivity(), tabTitles, tabTypes)
            binding.viewPager.setAdapter(adapter)

            TabLayoutMediator(binding.tabLayout, binding.viewPager.viewPager2) { tab, position ->
                val tabView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.custom_home_class_tab, binding.tabLayout, false)
                val tabText = tabView.findViewById<TextView>(R.id.tab_text)
                tabText.text = tabTitles.getOrNull(position) ?: ""
                tab.customView = tabView
            }.attach()
            // 设置自定义 TabLayout 样式拉伸问题，内容自适应
            fixTabWidths(binding.tabLayout)
        }

    }

    // 定义一个 FragmentAdapter 来管理每个 Tab 的 Fragment
    inner class HomeTabAdapter(
        fragmentActivity: FragmentActivity,
        private val titles: Array<String>,
        private val types: Array<String>,
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * The page count follows titles, and createFragment indexes types with the same position,
         * so types must be at least as long as titles.
         */
        override fun getItemCount(): Int = titles.size

        override fun createFragment(position: Int): Fragment {
            // 创建对应标签的 Fragment
            return HomeAllTypeListFragment.newInstance(types[position])
        }
    }

    /**
     * Holds one entry until the banner observer replaces it. openBanner indexes this list, so
     * tapping the drawable banner's only page, position 0, opens this entry.
     */
    private var bannerList: List<BannerInfo?> = listOf(
        BannerInfo(
            "归心",
            "url1",
            2,
            "https://mp.weixin.qq.com/s/SEYkDi-HwA3zwkuQ2FsSHw",
        )
    )

    private fun createNumberHolder() = NumberBannerHolder()

    private fun onNumberBannerClick(
        position: Int,
    ) {
        openBanner(position)
    }

    /**
     * Binds a drawable resource id; Glide loads the id as a resource, centres it inside the view
     * and rounds its corners by 12px.
     */
    class NumberBannerHolder : com.zhpan.bannerview.holder.ViewHolder<Int> {
        override fun onBind(
            itemView: View,
            data: Int,
            position: Int,
            pageSize: Int,
        ) {
            val imageView: ImageView = itemView.findViewById(R.id.img_banner)
            Glide.with(itemView.context)
                .load(data as Any)
                .apply(
                    RequestOptions().transform(
                        CenterInside(), RoundedCorners(
                            12,
                        ),
                    ),
                )
                .into(imageView)
        }

        override fun getLayoutId(): Int = R.layout.item_home_banner

    }

    private fun createImageHolder() = BannerImageHolder()

    private fun onImageBannerClick(
        position: Int,
    ) {
        openBanner(position)
    }

    private fun openBanner(position: Int) {
        // Indexes bannerList by page position, so the banner list and the pages shown must match
        // in size; the url and name may be null when the entry is null.
        val bannerInfo = bannerList[position]
        val intent = Intent(
            context,
            CommonWebActivity::class.java,
        )
        intent.putExtra("jump_url", bannerInfo?.url)
        requireActivity().startActivity(intent)

        TrackingHelper.track(
            "banner_click",
            "banner_name",
            bannerInfo?.bannerName,
        )
    }

    /**
     * Binds a BannerInfo by loading its bannerUrl; a null entry passes a null model to Glide.
     */
    class BannerImageHolder : com.zhpan.bannerview.holder.ViewHolder<BannerInfo> {
        override fun onBind(
            itemView: View,
            data: BannerInfo?,
            position: Int,
            pageSize: Int,
        ) {
            val imageView: ImageView = itemView.findViewById(R.id.img_banner)
            Glide.with(itemView.context)
                .load(data?.bannerUrl)
                .apply(RequestOptions().transform(CenterInside(), RoundedCorners(12)))
                .into(imageView)
        }

        override fun getLayoutId(): Int = R.layout.item_home_banner

    }



    private fun setupBanner(isNumberBanner: Boolean) {
        // Cast to Any so the same view can take either the Int drawable list or the BannerInfo
        // list.
        val banner: BannerViewPager<Any> = mViewBind.bannerView as BannerViewPager<Any>
        if (isNumberBanner) {
            // Drawable mode shows one local image, with 3000 ms auto-play and looping on.
            val list = listOf<Int>(R.drawable.platform_3)
            banner.apply {
                setCanLoop(true)
                setAutoPlay(true)
                setInterval(3000)
                setHolderCreator(this@HomeFragment::createNumberHolder)
                setOnPageClickListener(this@HomeFragment::onNumberBannerClick)
                create(list)
            }
        } else {
            banner.apply {
                setCanLoop(true)
                setAutoPlay(true)
                setInterval(3000)
                setIndicatorSliderColor(
                    ContextCompat.getColor(
                        banner.context,
                        R.color.white,
                    ),
                    ContextCompat.getColor(banner.context, R.color.white),
                )
                setIndicatorStyle(0)
                setIndicatorSliderWidth(4, 6)
                setHolderCreator(this@HomeFragment::createImageHolder)
                setOnPageClickListener(this@HomeFragment::onImageBannerClick)
                // Image mode adds white indicators and binds the current bannerList, so clicks
                // index the same list the pages came from.
                create(bannerList)
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus after initData registers this fragment; it shows
     * the network error overlay only while disconnected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        if (event.isNetworkConnected) {
            mViewBind.networkError.networkerrorRlRoot.visibility = View.GONE
        } else {
            mViewBind.networkError.networkerrorRlRoot.visibility = View.VISIBLE
        }
    }

    private fun reportDeviceInfo() {
        // Reads the system string resource named config_os_brand and checks whether it contains
        // "harmony", ignoring case. If the resource is missing, getString throws, the catch turns
        // that into false, and a null context also gives false.
        val isHarmony = try {
            val id = Resources.getSystem().getIdentifier("config_os_brand", "string", "android")
            context?.getString(id)?.contains("harmony", true) == true
        } catch (e: Exception) {
            false
        }
        // Joins brand and model with one space, e.g. brand "acme" and model "X1" give "acme X1".
        val deviceName = "${Build.BRAND} ${Build.MODEL}"
        val trackDataMap = hashMapOf<String, Any>(
            "app_use_name" to "臻心app",
            "is_harmony" to isHarmony,
            "device_name" to deviceName,
        )
        TrackingHelper.trackMap(trackDataMap)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 2020202, any result other than OK shows a toast saying a permission was
        // refused.
        if (requestCode == 2020202) {
            if (resultCode != AppCompatActivity.RESULT_OK) {
                ToastUtils2.showShortToast("您拒绝了如下权限: \n 浮悬窗权限")
            }
        } else if (requestCode == 1000) {
            // For request code 1000, only an OK result reloads the to-do task info and closes the
            // guide dialog; getGuideDialog creates the dialog first if it was never used.
            if (resultCode == AppCompatActivity.RESULT_OK) {
                mViewModel.getTodoTaskInfo()
                getGuideDialog().dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        upgradeListener?.checkUpgrade()
        // Posting here triggers the observer set up in initData, which reloads the work order
        // counts on each resume.
        LiveEventBus.get("getWorkOrderTaskInfo", String::class.java).post("进入其他页面返回请求工单待处理数")

        // Expects a stored user account; the !! throws when none is set.
        mViewModel.loadToBePaidCount(UserInfoUtils.getUserAccount()!!)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            upgradeListener?.checkUpgrade()

            // This callback can arrive before the view model exists, so the shortcut reload waits
            // until it is initialised and a user is logged in.
            if (isViewModelInitialized()) {
                if (UserInfoUtils.isLoggedIn()) {
                    mViewModel.loadShortCut()
                }
            }
        }
    }

    /**
     * Releases the EventBus subscription, network monitor and broadcast receiver before the base
     * cleanup; requireContext throws if the fragment is no longer attached at this point.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        helper?.unregister(requireContext())
        if (topTipReceiver != null) {
            requireContext().unregisterReceiver(topTipReceiver)
        }
        super.onDestroy()
    }
}
