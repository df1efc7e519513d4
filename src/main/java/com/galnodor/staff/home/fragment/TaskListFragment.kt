/*
 * Hosts a three-page task list whose pages are TaskListFragment2 instances, and owns all the
 * filter state that those pages query with. The search box, the customer/internal type radio
 * group, the bottom filter dialog (category grid, deadline grid, date range and a nested project
 * picker) each write into the fragment's fields, then refresh only the page at currentTab.
 * getBaseQueryParams turns those fields into one request map, and updateBadge writes counts into
 * the tab titles. Project options are loaded through TaskViewModel, cached on arrival and reused
 * by the project picker. initTabs runs last in initView, after every listener is attached.
 */
package com.galnodor.staff.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import android.app.DatePickerDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.architect.ext.setupRecyclerViewWithDefaults
import com.galnodor.common.widget.CustomSearchView
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.api.bean.FilterOptionResponse
import com.galnodor.staff.databinding.FragmentTaskBinding
import com.galnodor.staff.viewmodel.TaskViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import adapter.FilterOptionAdapter
import adapter.TaskProjectAdapter
import app.util.AppUtils
import app.util.DisplayUtils2
import app.util.LogUtils2
import app.util.QrScanNavigator
import dialog2.BottomDialog
import dialog2.GridSpacingItemDecoration
import v2.ClickTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TaskListFragment : BaseCommonFragment<TaskViewModel, FragmentTaskBinding>(),
    BaseQueryParamsProvider {

    /**
     * Bound only when the filter dialog's onBind runs, and rebound on each opening, so it always
     * points at the latest dialog's view; resetProjectSelection and the project picker touch it
     * and must not run before the filter dialog has been shown once.
     */
    private lateinit var selectProjectTv: TextView

    companion object

    /**
     * Cached project list from projectListLiveData; null until the first load arrives, and the
     * project picker requests a load while it is still null.
     */
    private var projectResponse: List<TaskProjectEntity>? = null
    /**
     * The argument strings "0", "1" and "2" match the page indexes, which is what lets updateBadge
     * compare a status string with currentTab.toString().
     */
    private val poolTab: TaskListFragment2 by lazy { TaskListFragment2.newInstance("0") }
    private val processingTab: TaskListFragment2 by lazy { TaskListFragment2.newInstance("1") }
    private val doneTab: TaskListFragment2 by lazy { TaskListFragment2.newInstance("2") }
    private val pagerAdapter: TaskPagerAdapter by lazy { TaskPagerAdapter(childFragmentManager) }

    private val projectAdapter: TaskProjectAdapter by lazy { TaskProjectAdapter(arrayListOf()) }

    /**
     * Filter values read by getBaseQueryParams; an empty string or empty list means that filter is
     * off. startTimeIn and startTimeOut hold "yyyy-MM-dd HH:mm:ss" text set by the date pickers.
     */
    private var keyword: String = ""
    private var startTimeIn: String = ""
    private var startTimeOut: String = ""
    private var expirationTimeInterval: String = ""
    private var taskTypes: List<String> = emptyList()

    /**
     * Date labels shown in the filter dialog; kept as fields so a reopened dialog shows the
     * previous picks, and reset to the placeholder by the reset button.
     */
    private var startDateLabel: String="选择日期"
    private var endDateLabel: String="选择日期"
    private var projectCode: String=""
    private var projectName: String=""

    /**
     * Builds the nested project picker. Its list is capped at three quarters of the screen height,
     * e.g. a 2000 px screen gives a 1500 px limit.
     */
    private fun createFilterDialog(): BottomDialog {
        val maxHeight = (DisplayUtils2.getScreenHeight(mActivity) * 0.75).toInt()

        return BottomDialog.Builder(requireContext())
            .addContent(R.layout.task_filter_project_layout)
            .setTitle("项目")
            .setHasTitle(true)
            .setMessage("清空")
            .setMaxHeight(maxHeight)
            .withViewBindListener(object : BottomDialog.ViewBindListener {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val projectList=v.findViewById<SwipeRecyclerView>(R.id.project_list)
                    projectList.layoutManager=
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    projectList.adapter = projectAdapter
                    // Registered again on every build, so the latest picker's dialog is the one
                    // dismissed. A pick copies id and name into projectCode/projectName and shows
                    // the name in the filter dialog.
                    projectAdapter.setOnItemClickListener(object : TaskProjectAdapter.OnItemClickListener2{
                        override fun onItemClick(selectedItem: TaskProjectEntity) {
                            dialog.dismiss()
                            selectProjectTv.text=selectedItem.projectName
                            projectCode = selectedItem.projectId
                            projectName = selectedItem.projectName
                        }
                    })
                    // Reuses the cached list when present. Otherwise it asks the view model, and
                    // the observer in createObserver fills projectAdapter when the data arrives,
                    // even while this picker is open.
                    if (projectResponse != null) {
                        projectAdapter.setList(projectResponse)
                    } else {
                        mViewModel.loadProjects()
                    }
                }
            })
            .build()
    }

    /** 刷新当前 Tab 的列表 */
    private fun loadCurrentTab() {
        // currentTab must stay within 0..2 because it indexes the three-element fragments list; it
        // only changes through setCurrentTab.
        fragments[currentTab].refreshList()
    }

    /**
     * Order must match fragments; title 2 is also compared by text in onPageSelected, which works
     * because updateBadge never changes it.
     */
    private val tabTitles = arrayOf("任务池", "处理中", "已完成")

    /**
     * Building this list forces all three lazy tabs as soon as the fragment is constructed, so the
     * same instances back the pager, loadCurrentTab and the adapter.
     */
    val fragments = listOf(poolTab, processingTab, doneTab)

    /**
     * Starts at 1 to match the tab initTabs selects, so searches and filters before any page
     * change go to the "处理中" page.
     */
    private var currentTab = 1
    private fun initTabs() {
        mViewBind.viewPager.adapter = pagerAdapter
        mViewBind.tabLayout.setViewPager(mViewBind.viewPager, tabTitles)
        // onPageSelected handles bolding only after a change, so the default tab is bolded by hand
        // here.
        mViewBind.tabLayout.getTitleView(1).typeface = Typeface.DEFAULT_BOLD
        mViewBind.tabLayout.currentTab = 1 // 默认选中第二个Tab（index=1）

        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild child fragments.
        mViewBind.viewPager.offscreenPageLimit = 2

        mViewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {

                // The type radio group is hidden only on the "已完成" page and shown on the other
                // two.
                mViewBind.checkTypeRg.visibility =  if ("已完成" == mViewBind.tabLayout.getTitleView(position).text) View.GONE else View.VISIBLE
                setCurrentTab(position)
                // 加粗当前Tab
                for (i in 0 until mViewBind.tabLayout.tabCount) {
                    if (i == position) {
                        mViewBind.tabLayout.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mViewBind.tabLayout.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                }
                // The tracked tab name is the current title text, which can carry a badge suffix
                // such as "处理中 12".
                TrackingHelper.track("task_tab_click", "tab_name", mViewBind.tabLayout.getTitleView(position).text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Writes the count into the title of the page that is showing, and drops the counts from the
     * other titles. Calls for any other status are ignored. Example: status "1" with count 120
     * while on page 1 gives "任务池" and "处理中 99+"; count 7 gives "处理中 7". Status "2" clears both
     * badges.
     */
    override fun updateBadge(status: String, count: Int) {
        //页面不对不更新
        if (currentTab.toString() != status) {
            return
        }
        when (status) {
            "0" -> {
                mViewBind.tabLayout.getTitleView(0).text=if(count>99)"任务池"+" 99+" else "任务池"+" $count"
                mViewBind.tabLayout.getTitleView(1).text=("处理中")
            }

            "1" -> {
                mViewBind.tabLayout.getTitleView(0).text="任务池"
                mViewBind.tabLayout.getTitleView(1).text=if(count>99)"处理中"+" 99+" else "处理中"+" $count"
            }

            "2" -> {
                mViewBind.tabLayout.getTitleView(0).text="任务池"
                mViewBind.tabLayout.getTitleView(1).text="处理中"
            }
            else -> {}
        }
    }


    /**
     * Clears the project filter in the picker adapter, the fields and the filter dialog's text,
     * leaving the "请选择" hint.
     */
    private fun resetProjectSelection() {
        // 重置选中状态
        projectAdapter.setSelectedPosition(-1)
        projectCode=""
        projectName=""
        selectProjectTv.text=""
        selectProjectTv.hint="请选择"
    }

    /**
     * Every key but projectCodes is always sent, with empty strings or an empty list when unset;
     * projectCodes appears only when a project is chosen. When isCheckType is true, the radio
     * group is first reset to "all" and childType is sent as empty. Otherwise "G1" is sent for
     * customer, "G2" for internal, and empty for "all".
     */
    override fun getBaseQueryParams(isCheckType: Boolean?): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["startTimeIn"] = startTimeIn
        params["startTimeOut"] = startTimeOut
        params["taskTypes"] = taskTypes
        params["expirationTimeInterval"] = expirationTimeInterval
        params["keyWord"] = keyword
        if (!TextUtils.isEmpty(projectCode)) {
            params["projectCodes"] = listOf(projectCode)
        }
        if(isCheckType==true){
            resetCheckTypes()
        }
        // 添加顶部筛选栏的类型筛选
        val childType = if (isCheckType==true) "" else when {
            mViewBind.radioButtonCustomer.isChecked -> "G1"
            mViewBind.radioButtonInternal.isChecked -> "G2"
            else -> ""
        }
        params["childType"] = childType

        return params
    }

    override fun createObserver() {
        super.createObserver()
        // Null emissions are ignored, so a failed or empty load keeps the previous cache and list.
        mViewModel.projectListLiveData.observe(this, Observer {
            if (it != null) {
                projectResponse = it
                projectAdapter.setList(projectResponse)
            }
        })
    }

    override fun initData() {
        super.initData()
        // Loads projects up front so the picker usually opens with cached data.
        mViewModel.loadProjects()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //  搜索交给子fragment处理
        mViewBind.searchView.setOnSearchListener(object : CustomSearchView.OnSearchListener{
            override fun onSearch(searchText: String?) {
                // 埋点：搜索点击
                TrackingHelper.track("task_search_click", "search_keywords", searchText)
                KeyboardUtils.hideSoftInput(this@TaskListFragment.getActivity())
                keyword = searchText ?: ""
                loadCurrentTab()
            }

            override fun onClear() {
                keyword = ""
                loadCurrentTab()
            }
        })

        // Created once per initView and passed to every filter dialog's adapters, so the
        // isSelected flags the dialog toggles persist between openings of the dialog.
        val categoryList = listOf(
            FilterOptionResponse("RX", "融慧现场", false),
            FilterOptionResponse("RY", "融慧远程", false),
            FilterOptionResponse("GD", "工单", false),
            FilterOptionResponse("DE", "设备设施", false),
            FilterOptionResponse("GJ", "管家任务", false),
            FilterOptionResponse("EN", "能耗", false)
        )

        // 处理期限
        val expirationLists = listOf(
            FilterOptionResponse("30min", "30分钟", false),
            FilterOptionResponse("120min", "2小时内", false),
            FilterOptionResponse("TODAY", "今天内", false),
            FilterOptionResponse("THISWEEK", "本周内", false),
            FilterOptionResponse("EXPIRED", "已到期", false)
        )
        // Runs before the radio listener is attached, so the initial "all" state is styled without
        // triggering a reload.
        resetCheckTypes()
        //  类型筛选监听
        mViewBind.checkTypeRg.setOnCheckedChangeListener { group, checkedId ->
            ClickTracker.onCheckedChanged(group, checkedId)
            // 重置所有按钮样式
            styleRadioButton(mViewBind.radioButtonAll,checkedId== R.id.radioButtonAll)
            styleRadioButton(mViewBind.radioButtonCustomer,checkedId== R.id.radioButtonCustomer)
            styleRadioButton(mViewBind.radioButtonInternal,checkedId== R.id.radioButtonInternal)
            // 重新加载当前Tab数据
            loadCurrentTab()
        }
        //筛选
        mViewBind.filter.setOnClickListener { view ->
            ClickTracker.onClick(view)
            // Repeated quick taps are ignored so only one filter dialog opens.
            if(!AppUtils.isFastClick()){
                // 埋点：过滤器按钮点击
                TrackingHelper.track("task_filter_btn_click")
                val dm = DisplayMetrics()
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm)
                BottomDialog.Builder(requireContext())
                    .addContent(R.layout.task_filter_layout)
                    .withViewBindListener(object : BottomDialog.ViewBindListener {
                        private lateinit var startCalendar: Calendar
                        private lateinit var endCalendar: Calendar
                        override fun onBind(dialog: BottomDialog, v: View) {
                            val categoryListView = v.findViewById<SwipeRecyclerView>(R.id.category_list)
                            val expirationListView = v.findViewById<SwipeRecyclerView>(R.id.expiration_list)
                            val categoryAdapter = FilterOptionAdapter(categoryList)
                            val expirationAdapter = FilterOptionAdapter(expirationLists)

                            val spacingPx = resources.getDimensionPixelSize(R.dimen.dd_dimen_24px)

                            val filterStartDate = v.findViewById<TextView>(R.id.start_date)
                            val filterEndDate = v.findViewById<TextView>(R.id.end_date)

                            // The dialog shows the labels saved by earlier picks, or the
                            // placeholder after a reset.
                            filterStartDate.text=startDateLabel
                            filterStartDate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_767676
                                )
                            )
                            filterEndDate.text=endDateLabel
                            filterEndDate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_767676
                                )
                            )
                            // Both calendars start at the current time on each bind and seed the
                            // date pickers. onDatePicked later edits them in place.
                            startCalendar = Calendar.getInstance()
                            endCalendar = Calendar.getInstance()

                            val confirmBtn = v.findViewById<TextView>(R.id.confirm_btn)
                            val resetBtn = v.findViewById<TextView>(R.id.reset_btn)
                            val filterProjectLayout = v.findViewById<RelativeLayout>(R.id.select_project_view)
                            // Rebinds the fragment field to this dialog's project text so the
                            // picker and resetProjectSelection update the visible dialog.
                            selectProjectTv = v.findViewById(R.id.select_project_tv)
                            if(!TextUtils.isEmpty(projectName)){
                                selectProjectTv.text=projectName
                            }

                            confirmBtn.setOnClickListener { v1 ->
                                ClickTracker.onClick(v1)
                                // taskTypes takes every selected category id; the deadline keeps
                                // only the first selected id, or an empty string when none is
                                // selected.
                                taskTypes = categoryAdapter.data.filter { it.isSelected }.map { it.id }
                                expirationTimeInterval = expirationAdapter.data.filter { it.isSelected }.map { it.id }.firstOrNull().orEmpty()
                                // A start date without an end date blocks the confirm, and the
                                // dialog stays open. An end date cannot exist without a start
                                // date, because the end picker refuses to open first.
                                if (startTimeIn.isNotEmpty() && startTimeOut.isEmpty()) {
                                    ToastUtil.showCenter("请选择结束时间")
                                    return@setOnClickListener
                                }
                                //如果都为空，表示重置了条件
                                if (taskTypes.isEmpty() && expirationTimeInterval.isEmpty() && startTimeIn.isEmpty() && startTimeOut.isEmpty() && TextUtils.isEmpty(projectCode)) {
                                    mViewBind.filter.setImageDrawable(requireContext().resources.getDrawable(R.drawable.icon_filter))
                                } else {
                                    mViewBind.filter.setImageDrawable(requireContext().resources.getDrawable(R.drawable.icon_filter_selected))
                                }
                                loadCurrentTab()
                                dialog.dismiss()
                            }
                            // Clears every filter in the dialog and the fragment fields, including
                            // the project, but does not reload. The list changes only on confirm.
                            resetBtn.setOnClickListener { v12 ->
                                ClickTracker.onClick(v12)
                                categoryList.forEach { it.isSelected = false }
                                categoryAdapter.setList(categoryList)
                                expirationLists.forEach { it.isSelected = false }
                                expirationAdapter.setList(expirationLists)
                                startTimeIn = ""
                                startTimeOut = ""
                                startDateLabel="选择日期"
                                endDateLabel="选择日期"
                                startCalendar = Calendar.getInstance()
                                endCalendar = Calendar.getInstance()
                                filterStartDate.text=startDateLabel
                                filterStartDate.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.color_767676
                                    )
                                )
                                filterEndDate.text=endDateLabel
                                filterEndDate.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.color_767676
                                    )
                                )
                                mViewBind.filter.setImageDrawable(requireContext().resources.getDrawable(R.drawable.icon_filter))
                                resetProjectSelection()

                            }
                            //按项目选择
                            filterProjectLayout.setOnClickListener { v13: View ->
                                ClickTracker.onClick(v13)
                                // A fresh picker is built on each tap; its dismiss listener clears
                                // the project selection.
                                val dialog = createFilterDialog()
                                dialog.show()
                                dialog.setDismissListener(object : BottomDialog.DismissListener{
                                    override fun onDismiss() {
                                        //清空项目选择
                                        resetProjectSelection()
                                    }

                                })
                            }
                            //开始时间
                            filterStartDate.setOnClickListener { v14 ->
                                ClickTracker.onClick(v14)
                                showDatePicker(filterEndDate, filterStartDate, true) }
                            filterEndDate.setOnClickListener { v15 ->
                                ClickTracker.onClick(v15)
                                // The end date needs a start date first, so onEndDateSet always
                                // has a chosen start to compare against.
                                if (!hasStartTime()) {
                                    ToastUtil.showCenter("请选择开始时间")
                                } else {
                                    showDatePicker(filterEndDate, filterStartDate, false)
                                }
                            }
                            setupGrid(spacingPx, categoryListView, categoryAdapter)
                            setupGrid(spacingPx, expirationListView, expirationAdapter)
                            //分类
                            categoryAdapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
                                categoryList[position].isSelected = !categoryList[position].isSelected
                                categoryAdapter.notifyItemChanged(position)
                                // 埋点：分类选项点击
                                val item = categoryList[position]
                                TrackingHelper.trackBatch("task_filter_classification_click",
                                    listOf("btn_name", "btn_checked"),
                                    listOf(item.name, if (item.isSelected) "选中" else "取消选中"))
                            }
                            categoryAdapter.setList(categoryList)
                            //有效时间
                            expirationAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                                expirationAdapter.selectItem(position)
                                // 埋点：有效时间选择点击
                                val item = expirationAdapter.getItem(position)
                                TrackingHelper.track("task_filter_endtime_click", "btn_name", item?.name)
                            }
                            expirationAdapter.setList(expirationLists)
                        }

                        // ===== GridLayout 配置 =====
                        private fun setupGrid(
                            spacingPx: Int,
                            listView: SwipeRecyclerView,
                            adapter: FilterOptionAdapter
                        ) {
                            // Three-column grid with even spacing. Nested scrolling is off so the
                            // grid scrolls with the dialog, not on its own.
                            val recyclerView = listView.setupRecyclerViewWithDefaults(
                                GridLayoutManager(context, 3),
                                adapter
                            )
                            val itemDecoration = GridSpacingItemDecoration(3, spacingPx, false)
                            recyclerView.addItemDecoration(itemDecoration)
                            recyclerView.isNestedScrollingEnabled = false
                            recyclerView.setHasFixedSize(true)
                        }

                        private fun hasStartTime(): Boolean {
                            return startTimeIn.isNotEmpty()
                        }

                        // ===== 时间选择器 =====
                        private fun showDatePicker(
                            filterEndDate: TextView,
                            filterStartDate: TextView,
                            isStart: Boolean
                        ) {
                            // The calendar passed on is startCalendar or endCalendar itself, so
                            // onDatePicked edits that field's object, not a copy. Calendar months
                            // are 0-based, as DatePickerDialog expects.
                            val targetCalendar = if (isStart) startCalendar else endCalendar
                            DatePickerDialog(
                                requireContext(), { _, year, month, day ->
                                    onDatePicked(targetCalendar, isStart, filterEndDate, filterStartDate, year, month, day)
                                },
                                targetCalendar.get(Calendar.YEAR),
                                targetCalendar.get(Calendar.MONTH),
                                targetCalendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }

                        private fun onDatePicked(
                            calendar: Calendar,
                            isStart: Boolean,
                            endDateView: TextView,
                            startDateView: TextView,
                            year: Int,
                            month: Int,
                            day: Int
                        ) {
                            // Time of day is forced after the date so a range covers whole days: a
                            // start becomes 00:00:00 and an end 23:59:59.
                            calendar.set(year, month, day)
                            if (!isStart) {
                                calendar.set(Calendar.HOUR_OF_DAY, 23)
                                calendar.set(Calendar.MINUTE, 59)
                                calendar.set(Calendar.SECOND, 59)
                                onEndDateSet(endDateView, calendar)
                            } else {
                                calendar.set(Calendar.HOUR_OF_DAY, 0)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                onStartDateSet(startDateView, calendar)
                            }
                        }

                        private fun onEndDateSet(
                            endDateView: TextView,
                            calendar: Calendar
                        ) {
                            // Since the end is 23:59:59 and the start 00:00:00, picking the same
                            // day for both passes this check, and a one-day range is allowed. An
                            // end day before the start day is refused with a toast.
                            if (calendar.after(startCalendar)) {
                                endCalendar.setTimeInMillis(calendar.getTimeInMillis())
                                val sdf = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                )
                                val formattedTime =
                                    sdf.format(Date(calendar.getTimeInMillis()))
                                startTimeOut=formattedTime
                                // The first ten characters of "yyyy-MM-dd HH:mm:ss" are the date
                                // part, which becomes the label.
                                endDateLabel=startTimeOut.substring(0,10)
                                endDateView.setText(endDateLabel)
                                endDateView.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.color_434343
                                    )
                                )
                            } else {
                                ToastUtil.showCenter("结束时间不能小于开始时间")
                            }
                        }

                        private fun onStartDateSet(
                            startDateView: TextView,
                            calendar: Calendar
                        ) {
                            val sdf = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            )
                            val formattedTime =
                                sdf.format(Date(calendar.getTimeInMillis()))
                            // Comparing the formatted strings works because this fixed-width
                            // pattern sorts in time order. Example: with an end at day D 23:59:59,
                            // a start on day D+1 at 00:00:00 sorts higher and is refused, while
                            // day D at 00:00:00 is accepted.
                            if (startTimeOut.isNotEmpty() && formattedTime > startTimeOut) {
                                // The calendar passed in is startCalendar itself, already moved by
                                // onDatePicked, so a refused pick restores it from startTimeIn, or
                                // to now if no start was kept.
                                startCalendar.time = if (startTimeIn.isNotEmpty()) sdf.parse(startTimeIn) else Date()
                                ToastUtil.showCenter("开始时间不能大于结束时间")
                                return
                            }
                            startCalendar.setTimeInMillis(calendar.getTimeInMillis())
                            startTimeIn=formattedTime
                            startDateLabel=startTimeIn.substring(0,10)
                            startDateView.setText(startDateLabel)
                            startDateView.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_434343
                                )
                            )
                        }
                    })
                    .build()
                    .show()
            }
        }
        //扫码
        mViewBind.scan.setOnClickListener { view ->
            ClickTracker.onClick(view)
            TrackingHelper.track("task_scan_click")
            LogUtils2.log("calnonia:task_scan_click")
            // Opens the QR scanner from the host activity with this request code.
            QrScanNavigator.navigateToQrScan(requireActivity(), 4112)
        }
        //初始化tab
        initTabs()
    }

    /**
     * The checked state is set on each button directly and styling is applied by hand, because
     * this also runs before the radio listener exists and from getBaseQueryParams.
     */
    private fun resetCheckTypes() {
        // 2. 将"全部"按钮设为选中
        mViewBind.radioButtonAll.isChecked = true
        mViewBind.radioButtonCustomer.isChecked = false
        mViewBind.radioButtonInternal.isChecked = false
        // 3. 手动调用样式设置（确保视觉正确）
        styleRadioButton(mViewBind.radioButtonAll, true)
        styleRadioButton(mViewBind.radioButtonCustomer, false)
        styleRadioButton(mViewBind.radioButtonInternal, false)
    }

    // 样式应用函数，加粗选中态
    private fun styleRadioButton(radioButton: RadioButton, isChecked: Boolean) {
        // Text color, background and bold weight all follow the checked flag, so calling with
        // false fully undoes the selected look.
        radioButton.setTextColor(resources.getColor(if (isChecked) R.color.color_d97f00 else R.color.color_434343))
        radioButton.setBackgroundResource(
            if (isChecked) R.drawable.item_background_selected
            else R.drawable.item_background_unselected
        )
        // 选中态加粗
        radioButton.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Called from onPageSelected; the value decides which page loadCurrentTab refreshes and which
     * status updateBadge accepts.
     */
    fun setCurrentTab(tab: Int) {
        this.currentTab = tab
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Each time this fragment becomes visible, only the current page reloads, using the latest
        // filter state.
        if (isVisibleToUser) {
            loadCurrentTab()
        }
    }

    /**
     * The !! throws if a null manager is passed; the fragment passes childFragmentManager. Pages
     * are the prebuilt instances in fragments, so getCount is always 3.
     */
    inner class TaskPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount() = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

    }
}
